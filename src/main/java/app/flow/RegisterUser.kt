package app.flow

import com.elmerio.models.AuthModel
import com.google.gson.Gson
import com.google.gson.JsonObject
import data.ResponseCache
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flow
import model.CacheType
import network.StoreApi

/** The register screen's account requests; [registered] holds the account the store made. */
class InputFlow(private val api: StoreApi) {
    /**
     * Starts null and changes only when register returns.
     */
    val registered = MutableStateFlow<JsonObject?>(null)

    /** Sends the contact of [model] with the names; the store's answer becomes [registered]. */
    suspend fun register(model: AuthModel, firstName: String, lastName: String): JsonObject {
        // Names are added after the model's fields, so they replace any first_name or last_name
        // the model itself serializes.
        val body = Gson().toJsonTree(model).asJsonObject.apply {
            addProperty("first_name", firstName)
            addProperty("last_name", lastName)
        }
        // If api.register throws, registered keeps its earlier value.
        return api.register(body).also { registered.value = it }
    }
}

/** The register request's API call (continuation: the caller's, unused). */
class RegisterUserAction(val flow: InputFlow, val model: AuthModel, val firstName: String, val lastName: String, val continuation: Any?) :
    suspend () -> JsonObject {
    override suspend fun invoke() = flow.register(model, firstName, lastName)
}

/** The register request as a flow over cachedFetchFlow (a null cache: always the network). */
class RegisterUserCall(cache: Any?, forceRefresh: Any?, cacheType: Any?, cacheDurationMillis: Long, call: RegisterUserAction, continuation: Any?) :
    Flow<JsonObject> by flow({
        /**
         * The untyped arguments must be of these types or null; anything else throws
         * ClassCastException when the flow is collected. The body runs again on every collection.
         */
        cachedFetchFlow<JsonObject>(cache as ResponseCache?, forceRefresh as Boolean?, cacheType as CacheType?, cacheDurationMillis, call)
    })
