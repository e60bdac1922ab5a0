package repositories

import com.elmerio.models.LanguageWords
import com.elmerio.models.ResponseModel
import com.elmerio.models.appArchitecture.AppData
import com.elmerio.models.appArchitecture.SchemaModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import network.StoreApi
import preferences.AdsPreferences
import preferences.LanguagePreferences
import preferences.SchemaPreferences

/** The store's app schema: fetched from the API and kept in SchemaPreferences; with it, the store's words and ads. */
class SchemaRepository(
    private val api: StoreApi,
    private val schemaPreferences: SchemaPreferences,
    private val languagePreferences: LanguagePreferences,
    private val languageWords: LanguageWords,
    private val adsPreferences: AdsPreferences
) {
    fun getSchema(): Flow<ResponseModel<SchemaModel>> = flow { emit(api.getSchema() ?: ResponseModel()) }

    fun save(schema: SchemaModel) = schemaPreferences.save(schema)

    fun defaultAppData(): AppData = schemaPreferences.getAppData()

    /** Puts the store's words in the user's language (else the schema's default) into the app's words and saves its ads; a failed request leaves them as they were. */
    suspend fun loadStoreData(schema: ResponseModel<SchemaModel>) {
        val language = languagePreferences.getCurrentLanguage().isoCode ?: schema.data?.languages?.default ?: schemaPreferences.getLanguages().default
        if (language != null) runCatching { api.getWords(language)?.data }.getOrNull()?.let {
            languageWords.blocks = it.blocks
            languageWords.pages = it.pages
            languageWords.common = it.common
            languageWords.mobileApp = it.mobileApp
        }
        runCatching { api.getAds()?.data }.getOrNull()?.let { adsPreferences.saveAds(it) }
    }
}
