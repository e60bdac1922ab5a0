package settings

import android.content.Context
import com.google.gson.Gson

/** The app settings saved on the device. */
class StoreContactHolder(context: Context) {
    private val prefs = context.getSharedPreferences("app_settings", Context.MODE_PRIVATE)

    fun getAppSetting(): AppSetting =
        prefs.getString(KEY, null)?.let { Gson().fromJson(it, AppSetting::class.java) } ?: AppSetting()

    fun saveAppSetting(setting: AppSetting) = prefs.edit().putString(KEY, Gson().toJson(setting)).apply()

    data class AppSetting(var loyaltyProgram: Boolean? = null)

    private companion object { const val KEY = "app_setting" }
}
