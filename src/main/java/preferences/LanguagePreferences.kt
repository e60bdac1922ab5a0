package preferences

import android.content.Context
import android.preference.PreferenceManager
import com.elmerio.models.appArchitecture.SchemaModel
import com.google.gson.Gson

/** The app language the user has, and the first-run and language-changed flags. */
class LanguagePreferences(val context: Context) {
    private val prefs = context.getSharedPreferences("language_prefs", Context.MODE_PRIVATE)

    fun isLanguageSelected(): Boolean = prefs.contains(CURRENT_LANGUAGE)

    fun getCurrentLanguage(): SchemaModel.Supported =
        prefs.getString(CURRENT_LANGUAGE, null)?.let { Gson().fromJson(it, SchemaModel.Supported::class.java) } ?: SchemaModel.Supported()

    val language: SchemaModel.Supported get() = getCurrentLanguage()

    fun saveLanguage(language: SchemaModel.Supported) = prefs.edit().putString(CURRENT_LANGUAGE, Gson().toJson(language)).apply()

    fun setLanguageChanged(changed: Boolean) = prefs.edit().putBoolean(LANGUAGE_CHANGED, changed).apply()

    @Suppress("DEPRECATION")
    fun setFirstTime(firstTime: Boolean) =
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("is_first_time_194", firstTime).apply()

    private companion object {
        const val CURRENT_LANGUAGE = "current_language"
        const val LANGUAGE_CHANGED = "language_changed"
    }
}
