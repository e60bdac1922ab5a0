package app.lambda2

import android.widget.FrameLayout
import activities.BaseActivity
import app.loyalty.LoyaltyAdapter
import futures.FutureBridge
import hc.LoyaltyBannerViewHolder
import orders.OrderOptionCell
import java.util.concurrent.CancellationException
import org.junit.Assert.assertTrue
import bounds.BoundedOffsetState
import gridstate.GridCell
import gridstate.GridScrollState
import gridstate.WishlistStateEvent
import io.sentry.NoOpScopes
import io.sentry.SentryTracer
import io.sentry.SpanStatus
import io.sentry.TransactionContext
import lazylist.ListMeasureResult
import lazylist.ListScrollState
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import offsets.OffsetPacking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import pagerstate.PagerLayout
import pagerstate.PagerScrollState
import runtime.FloatStateCell

/**
 * An empty subclass gives Robolectric an activity class declared in the test that it can build.
 */
class UpdateTestActivity : BaseActivity()

@RunWith(RobolectricTestRunner::class)
class DispatchLambdaTest {
    private val activity = Robolectric.buildActivity(UpdateTestActivity::class.java).setup().get()

    @Test fun bannerLoginRelay() {
        val clicks = mutableListOf<Any?>()
        val banner = LoyaltyAdapter().onCreateViewHolder(FrameLayout(activity), 0) as LoyaltyBannerViewHolder
        DispatchLambda(banner.apply { onLoginClick = { clicks += "banner" } }, 14)(null)
        assertEquals(listOf("banner"), clicks)
    }

    @Test fun listAndGridShiftInPlaceOrStopAtTheEdge() {
        val list = ListMeasureResult(10, 100, intArrayOf(-10, 90))
        // A shift of 5 is consumed in full: the first visible offset goes 10 → 15 and each item
        // offset moves the other way, -10 → -15 and 90 → 85.
        assertEquals(5f, DispatchLambda(ListScrollState(list, true, true), 4)(5f))
        assertEquals(listOf(15, -15, 85), listOf(list.firstVisibleItemScrollOffset) + list.itemOffsets.toList())
        // With the third flag false, nothing is consumed.
        assertEquals(0f, DispatchLambda(ListScrollState(list, true, false), 4)(-5f) as Float, 0f)
        val cell = GridCell("a", OffsetPacking.pack(10, 200), 100)
        val grid = WishlistStateEvent(listOf(cell), intArrayOf(0), intArrayOf(0), 0, 1000)
        assertEquals(5f, DispatchLambda(GridScrollState(grid, true, true), 9)(5f))
        // Only the second packed component moves, 200 → 195; the first stays 10.
        assertEquals(OffsetPacking.pack(10, 195), cell.packedOffset)
    }

    @Test fun pagerAndBoundedOffsetClamp() {
        val pager = PagerScrollState(2, 0.25f, 400, 1000f, PagerLayout(400, 0, emptyList(), remeasureNeeded = true))
        // Only 100 of the 300 is consumed; the fraction goes 0.25 + 100/400 = 0.5.
        assertEquals(100f, DispatchLambda(pager, 11)(300f))
        assertEquals(0.5f, pager.scrollPosition.pageFraction.readFloat())
        val bounded = BoundedOffsetState(FloatStateCell(80f), FloatStateCell(100f))
        // From 80 with a bound of 100, only 20 of the 30 is taken and the offset stops at the
        // bound.
        assertEquals(20f, DispatchLambda(bounded, 17)(30f))
        assertEquals(100f, bounded.offset.readFloat())
    }

    @Test fun schedulerOffersOnceAndFuturesGetTheRealFailure() {
        val cell = OrderOptionCell()
        DispatchLambda(cell, 3)(null)
        DispatchLambda(cell, 3)(null)
        // Two dispatches leave exactly one element, so the second one must not queue another.
        assertEquals(true to null, cell.channel.tryReceive().isSuccess to cell.channel.tryReceive().getOrNull())
        val failed = FutureBridge().also { DispatchLambda(it, 18)(RuntimeException("wrap", IllegalStateException("real"))) }
        // The future fails with the inner cause; get() wraps it in an ExecutionException, hence
        // .cause.
        assertEquals("real", runCatching { failed.future.get() }.exceptionOrNull()?.cause?.message)
        // A CancellationException cancels the future instead of failing it.
        val cancelled = FutureBridge().also { DispatchLambda(it, 18)(CancellationException()) }
        assertTrue(cancelled.future.isCancelled)
    }

    @Test fun sentryRecordsStatusAndBodySizes() {
        val response = Response.Builder().request(Request.Builder().url("http://localhost/x").build()).protocol(Protocol.HTTP_1_1).code(404).message("").build()
        val span = SentryTracer(TransactionContext("GET /x", "http.client"), NoOpScopes.getInstance())
        DispatchLambda(response, 21)(span)
        assertEquals(404 to SpanStatus.NOT_FOUND, span.getData("http.response.status_code") to span.status)
        span.status = SpanStatus.OK
        DispatchLambda(response, 21)(span)
        // A status that is already set is not overwritten by the response code.
        assertEquals(SpanStatus.OK, span.status)
        val request = io.sentry.protocol.Request().also { DispatchLambda(it, 22)(12) }
        val answer = io.sentry.protocol.Response().also { DispatchLambda(it, 23)(34) }
        // Body sizes arrive as Int and are stored as Long.
        assertEquals(12L to 34L, request.bodySize to answer.bodySize)
    }
}
