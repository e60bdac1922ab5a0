package repositories

import com.elmerio.models.ResponseModel
import com.elmerio.models.appArchitecture.AppData
import com.elmerio.models.appArchitecture.SchemaModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import network.StoreApi
import preferences.SchemaPreferences

/** The store's app schema: fetched from the API and kept in SchemaPreferences. */
class SchemaRepository(private val api: StoreApi, private val schemaPreferences: SchemaPreferences) {
    fun getSchema(): Flow<ResponseModel<SchemaModel>> = flow { emit(api.getSchema() ?: ResponseModel()) }

    fun save(schema: SchemaModel) = schemaPreferences.save(schema)

    fun defaultAppData(): AppData = schemaPreferences.getAppData()
}
