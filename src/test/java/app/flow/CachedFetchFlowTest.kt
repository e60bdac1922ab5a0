package app.flow

import org.robolectric.RuntimeEnvironment
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import data.ResponseCache
import io.sentry.Sentry
import io.sentry.SentryEvent
import io.sentry.SentryLevel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import model.CacheType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.ExecutionException

/**
 * Runs against a real ResponseCache on the Robolectric application, so entries go through the same
 * storage the app uses.
 */
@RunWith(RobolectricTestRunner::class)
class CachedFetchFlowTest {
    data class Answer(val value: Int)

    private lateinit var cache: ResponseCache
    /**
     * The API stub counts calls and always answers value 2, so an emitted 2 means the network ran
     * and a 1 means the cache was served.
     */
    private var apiCalls = 0
    private val apiAnswer = JsonParser.parseString("""{"value":2}""").asJsonObject
    private val api: suspend () -> JsonObject = { apiCalls++; apiAnswer }

    @Before fun setUp() {
        cache = ResponseCache(RuntimeEnvironment.getApplication())
    }

    @Test fun freshCacheIsServedWithoutTheApiAtEachEntryPoint() = runBlocking {
        // The 60_000 ms duration keeps the entry fresh for the whole test.
        cache.put(JsonParser.parseString("""{"value":1}""").asJsonObject, CacheType.MyAddress, 60_000)
        assertEquals(listOf(Answer(1)), flow<Answer> { cachedFetchFlow(cache, null, CacheType.MyAddress, 60_000, api) }.toList())
        assertEquals(listOf(Answer(1)), flow<Answer> { cachedFetchFlowB(cache, false, CacheType.MyAddress, 60_000, api) }.toList())
        assertEquals(listOf(Answer(1)), flow<Answer> { cachedFetchFlowC(cache, null, CacheType.MyAddress, 60_000, api) }.toList())
        assertEquals(0, apiCalls)
    }

    @Test fun aCollectorThatStopsAtTheCachedValueGetsItAloneAtEachEntryPoint() = runBlocking {
        cache.put(JsonParser.parseString("""{"value":1}""").asJsonObject, CacheType.MyAddress, 60_000)
        // first() cancels after the first emission, so the cached value has to be emitted before
        // any fetch starts.
        assertEquals(Answer(1), flow<Answer> { cachedFetchFlow(cache, null, CacheType.MyAddress, 60_000, api) }.first())
        assertEquals(Answer(1), flow<Answer> { cachedFetchFlowB(cache, null, CacheType.MyAddress, 60_000, api) }.first())
        assertEquals(Answer(1), flow<Answer> { cachedFetchFlowC(cache, null, CacheType.MyAddress, 60_000, api) }.first())
        assertEquals(0, apiCalls)
    }

    @Test fun forceRefreshFetchesEmitsAndStores() = runBlocking {
        cache.put(JsonParser.parseString("""{"value":1}""").asJsonObject, CacheType.MyAddress, 60_000)
        // A forced refresh skips the fresh entry entirely: only the network value is emitted, not
        // 1 and then 2.
        assertEquals(listOf(Answer(2)), flow<Answer> { cachedFetchFlow(cache, true, CacheType.MyAddress, 60_000, api) }.toList())
        assertEquals(1, apiCalls)
        assertEquals("""{"value":2}""", cache.get(CacheType.MyAddress, 60_000))
    }

    @Test fun expiredEntryGoesToTheApi() = runBlocking {
        // A zero duration makes the entry already expired on the next read.
        cache.put(JsonParser.parseString("""{"value":1}""").asJsonObject, CacheType.MyAddress, 0)
        // Across these tests null and false both count as "no forced refresh".
        assertEquals(listOf(Answer(2)), flow<Answer> { cachedFetchFlowB(cache, null, CacheType.MyAddress, 60_000, api) }.toList())
        assertEquals(1, apiCalls)
    }

    @Test fun malformedCacheIsReportedAtWarningAndTheNetworkRuns() = runBlocking {
        val events = mutableListOf<SentryEvent>()
        // beforeSend records each event and returns null, so events are captured here and never
        // sent.
        Sentry.init { it.dsn = "http://key@127.0.0.1:9/1"; it.setBeforeSend { event, _ -> events += event; null } }
        try {
            // Written straight into the preferences under the keys ResponseCache reads, because
            // put() only accepts a parsed JsonObject and could not store broken JSON.
            RuntimeEnvironment.getApplication()
                .getSharedPreferences("response_cache", 0).edit()
                .putString("MyAddress", "{not json").putLong("MyAddress_saved_at", System.currentTimeMillis())
                .putLong("MyAddress_duration", 60_000).commit()
            // Even without a forced refresh, an unreadable entry falls through to the network.
            assertEquals(listOf(Answer(2)), flow<Answer> { cachedFetchFlowC(cache, false, CacheType.MyAddress, 60_000, api) }.toList())
            assertEquals(listOf(SentryLevel.WARNING), events.map { it.level })
        } finally {
            // Closed in finally so Sentry stays uninitialised for the other tests even when an
            // assertion fails.
            Sentry.close()
        }
    }

    @Test fun wrappedApiFailureIsRethrownUnwrapped() {
        val cause = IllegalStateException("down")
        val thrown = runCatching {
            // The API throws an ExecutionException; the flow has to surface the very same cause
            // instance.
            runBlocking { flow<Answer> { cachedFetchFlow(cache, true, CacheType.MyAddress, 1, { throw ExecutionException(cause) }) }.toList() }
        }.exceptionOrNull()
        assertSame(cause, thrown)
    }
}
