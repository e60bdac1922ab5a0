package preferences

import com.elmerio.models.appArchitecture.AppData

/** The store's app settings, as the last schema brought them. */
class AppSettingEntry(private val schemaPreferences: SchemaPreferences) {
    fun getAppSettings(): AppData.Settings = schemaPreferences.getAppData().settings ?: AppData.Settings()
}
