package preferences

import android.content.Context
import com.elmerio.models.AdModel
import com.google.gson.Gson

/** The ads kept in the default preferences under "app_ads", each as JSON, joined by [SEPARATOR]. */
class AdsPreferences(val context: Context) {
    private val prefs get() = context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)

    fun loadAds(): MutableList<AdModel> {
        val saved = prefs.getString("app_ads", null).orEmpty()
        if (saved.isEmpty()) return ArrayList()
        return saved.split(SEPARATOR).mapTo(ArrayList()) { Gson().fromJson(it, AdModel::class.java) }
    }

    /** Keeps the store's ads; an ad saved before keeps the pages it was closed on. */
    fun saveAds(ads: List<AdModel>) {
        val closed = loadAds().associate { it.id to it.closeIn }
        prefs.edit().putString("app_ads", ads.joinToString(SEPARATOR) { Gson().toJson(closed[it.id]?.let { closeIn -> it.copy(closeIn = closeIn) } ?: it) }).apply()
    }

    companion object {
        const val SEPARATOR = "‚‗‚"
    }
}
