package preferences

import android.content.Context
import com.elmerio.models.appArchitecture.AppData
import com.elmerio.models.appArchitecture.SchemaModel
import com.google.gson.Gson

/** The last app schema the store sent, kept for the next start. */
class SchemaPreferences(context: Context) {
    private val prefs = context.getSharedPreferences("schema_prefs", Context.MODE_PRIVATE)
    private val gson = Gson()

    private fun schema(): SchemaModel? = prefs.getString(SCHEMA, null)?.let { gson.fromJson(it, SchemaModel::class.java) }

    fun save(schema: SchemaModel) = prefs.edit().putString(SCHEMA, gson.toJson(schema)).apply()

    fun getAppData(): AppData = schema()?.appData ?: AppData()

    fun getCurrencies(): List<SchemaModel.Currency> = schema()?.currencies.orEmpty()

    fun getLanguages(): SchemaModel.Languages = schema()?.languages ?: SchemaModel.Languages()

    private companion object {
        const val SCHEMA = "schema"
    }
}
