package preferences

import android.content.Context
import com.elmerio.models.AdModel
import com.google.gson.Gson

/** The ads kept in the default preferences under "app_ads", each as JSON, joined by [SEPARATOR]. */
class AdsPreferences(val context: Context) {
    fun loadAds(): MutableList<AdModel> {
        val prefs = context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)
        val saved = prefs.getString("app_ads", null).orEmpty()
        if (saved.isEmpty()) return ArrayList()
        return saved.split(SEPARATOR).mapTo(ArrayList()) { Gson().fromJson(it, AdModel::class.java) }
    }

    companion object {
        const val SEPARATOR = "‚‗‚"
    }
}
