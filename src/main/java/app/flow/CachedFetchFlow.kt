package app.flow

import android.util.Log
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import data.ExceptionUnwrapper
import data.ResponseCache
import io.sentry.SentryLevel
import kotlinx.coroutines.flow.FlowCollector
import logging.SentryLogger
import model.CacheType

/**
 * Serves a cached response when allowed, otherwise fetches from the API, emits the parsed value
 * and stores the raw JSON for cacheType.
 */
suspend inline fun <reified T> FlowCollector<T>.cachedFetchFlow(
    cache: ResponseCache?,
    forceRefresh: Boolean?,
    cacheType: CacheType?,
    cacheDurationMillis: Long,
    crossinline fetchFromApi: suspend () -> JsonObject
) {
    // Set when the cached value goes to the collector, so what the collector throws is not taken
    // for a cache error.
    var emittedFromCache = false
    // Check cache first
    try {
        // A null cache or cacheType, or forceRefresh set to true, skips the cache; a null
        // forceRefresh still allows it.
        if (cache != null && forceRefresh != true && cacheType != null) {
            if (cache.contains(cacheType)) {
                Log.d("🔴CacheType --> ","from cache cacheType.name${cacheType.name}")
                val cachedJson = cache.get(cacheType, cacheDurationMillis)
                if (cachedJson != null) {
                    // T is reified so TypeToken keeps generic arguments such as List element types
                    // for Gson.
                    val cachedType = object : TypeToken<T>() {}.type
                    val cachedResponse = Gson().fromJson<T>(cachedJson, cachedType)
                    emittedFromCache = true
                    emit(cachedResponse)
                    // Returning here skips the network, so exactly one value is emitted per call.
                    return
                }
            }
        } else {
            Log.d("🔴CacheType --> ","cache expire ${cacheType?.name}")
        }
    } catch (e: Exception) {
        if (emittedFromCache) throw e
        // Any other Exception in the cache path, including a Gson parse failure, is reported and
        // the network fetch still runs.
        SentryLogger.log(SentryLevel.WARNING, e)
        // Cache read errors are reported and fall through to network
    }

    try {
        // Fetch from API
        val response = fetchFromApi()
        try {
            val responseType = object : TypeToken<T>() {}.type
            val apiResponse = Gson().fromJson<T>(response, responseType)
            emit(apiResponse)
            Log.d("🔴CacheType -->","from API")
            // The cache is written only after emit returns, so a collector failure leaves the
            // cache unchanged.
            cache?.put(response, cacheType, cacheDurationMillis)
        } catch (e: Throwable) {
            ExceptionUnwrapper.unwrap(e)
            throw e
        }
    } catch (e: Throwable) {
        val cause = ExceptionUnwrapper.unwrap(e)

        e.message
        // The unwrapped cause is rethrown instead of the wrapper caught here.
        throw cause
    }
}
