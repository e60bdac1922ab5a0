package repositories

import com.google.gson.JsonObject
import data.ResponseCache
import network.StoreApi

/** The user's addresses: the API and the cache their answers are kept in. */
class AddressRepository(private val api: StoreApi, val cacheStore: ResponseCache) {
    suspend fun deleteAddress(id: Long): JsonObject = api.deleteAddress(id) ?: JsonObject()
}
