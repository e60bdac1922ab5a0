package repositories

import app.flow.cachedFetchFlow
import com.google.gson.Gson
import com.google.gson.JsonObject
import data.ResponseCache
import kotlinx.coroutines.flow.FlowCollector
import model.CacheType
import kotlin.coroutines.Continuation

/** Emits the fetch's answer (as JSON) through the cached fetch flow with these cache settings. */
class RequestFlow(
    private val cache: ResponseCache?,
    private val forceRefresh: Boolean?,
    private val cacheType: CacheType?,
    private val cacheMillis: Long,
    private val fetch: suspend () -> Any?,
    private val continuation: Continuation<*>?,
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) =
        collector.cachedFetchFlow<JsonObject>(cache, forceRefresh, cacheType, cacheMillis) { Gson().toJsonTree(fetch()).asJsonObject }
}
