package addresses

import app.flow.cachedFetchFlow
import com.google.gson.JsonObject
import data.ResponseCache
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import model.CacheType
import repositories.AddressRepository

/** Deletes address id through repo; cont is the continuation slot of the original block and is not read. */
class DeleteAddressRequest(private val repo: AddressRepository, private val id: Long, cont: Any?) : suspend () -> JsonObject {
    /**
     * Each invoke calls deleteAddress again; the request is repeated, not reused.
     */
    override suspend fun invoke(): JsonObject = repo.deleteAddress(id)
}

/** The cached-fetch block: emits fetch's answer (or the cached one) and keeps it under type. */
class AddressFetchRequest(
    private val cache: ResponseCache?,
    private val forceRefresh: Boolean?,
    private val type: CacheType?,
    private val maxAgeMs: Long,
    private val fetch: suspend () -> JsonObject,
    cont: Any?,
) : suspend (FlowCollector<JsonObject>) -> Unit {
    /**
     * Each collection runs the cached fetch anew; fetch itself runs only when cachedFetchFlow
     * calls it.
     */
    override suspend fun invoke(collector: FlowCollector<JsonObject>) =
        collector.cachedFetchFlow(cache, forceRefresh, type, maxAgeMs) { fetch() }
}

/** Collects flow for the view model; kind 0 only runs the request (its answer is already cached). */
class ViewModelCallback(private val flow: Flow<*>, private val kind: Int) : suspend () -> Unit {
    /**
     * Collects to the end and drops every value. It returns only when the flow completes and
     * rethrows its errors.
     */
    override suspend fun invoke() = flow.collect { }
}
