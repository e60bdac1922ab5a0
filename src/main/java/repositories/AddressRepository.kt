package repositories

import com.google.gson.JsonObject
import data.ResponseCache
import kotlinx.coroutines.flow.MutableSharedFlow
import network.StoreApi

/** The user's addresses: the API and the cache their answers are kept in; [deleted] tells a list shown to load again. */
class AddressRepository(private val api: StoreApi, val cacheStore: ResponseCache) {
    val deleted = MutableSharedFlow<Long>()

    suspend fun getAddresses(): JsonObject = api.getAddresses() ?: JsonObject()

    suspend fun deleteAddress(id: Long): JsonObject = (api.deleteAddress(id) ?: JsonObject()).also { deleted.emit(id) }
}
