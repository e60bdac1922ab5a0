package com.elmerio.features.menuTheme

import actions.Action
import android.os.Looper
import com.elmerio.App
import com.elmerio.bases.BaseViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Before
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.StoreDispatcher

/** Runs the store server stand-in for a test and waits for a view model's next action. */
abstract class StoreScreensTestBase {
    /**
     * JUnit makes a new instance per test, so each test gets a fresh server with fresh queued
     * replies.
     */
    val server: MockWebServer = StoreDispatcher.start()
    val app get() = RuntimeEnvironment.getApplication() as App

    /**
     * Runs before each test, so clients built during the test use this server.
     */
    @Before fun pointAtServer() {
        app.component.baseUrlPreferences.baseUrl = server.url("/").toString()
    }

    @After fun stopServer() = server.shutdown()

    /**
     * Gives up after 5 seconds without failing; the caller's next assert reports the failure.
     */
    fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
    }

    fun BaseViewModel.nextAction(): Action {
        // Collected on Main, so it only completes while the looper is idled; getCompleted throws
        // if 5 seconds pass first.
        val next = CoroutineScope(Dispatchers.Main).async { actions.first() }
        idleUntil { next.isCompleted }
        return next.getCompleted()
    }
}
