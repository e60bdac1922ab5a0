package app.lambda2

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import about.StoreAboutList
import app.databinding.FragmentProfileDetailBinding
import app.lambdas.UpdateTestActivity
import app.loyalty.LoyaltyAdapter
import futures.FutureBridge
import hc.LoyaltyBannerViewHolder
import orders.OrderOptionCell
import java.util.concurrent.CancellationException
import org.junit.Assert.assertTrue
import bounds.BoundedOffsetState
import bradaDex.AppVersionViewHolder
import com.elmerio.features.hostStoreFragment.paymentDisableDialog.PaymentDisableSheetFragment
import com.elmerio.features.menuTheme.contactRestaurantSheet.ContactRestaurantBottomSheetFragment
import com.elmerio.features.menuTheme.contactRestaurantSheet.ContactUsRestaurantViewModel
import com.elmerio.features.store.loyaltyProgram.LoyaltyProgramFragment
import com.elmerio.features.store.loyaltyProgram.subControllers.HowToEarnPointsSheetFragment
import com.elmerio.features.store.notifyMe.NotifyMeSheetViewModel
import com.elmerio.models.BaseModel
import com.elmerio.models.ResponseListModel
import com.elmerio.models.StoreAbout
import com.elmerio.views.widgets.ElmerioTextView
import gridstate.GridCell
import gridstate.GridScrollState
import gridstate.WishlistStateEvent
import io.sentry.NoOpScopes
import io.sentry.SentryTracer
import io.sentry.SpanStatus
import io.sentry.TransactionContext
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import lazylist.ListMeasureResult
import lazylist.ListScrollState
import messages.ShowMessageEvent
import moreviews.GetMoreView
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import offsets.OffsetPacking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pagerstate.PagerLayout
import pagerstate.PagerScrollState
import rows.ClickableRowView
import runtime.FloatStateCell
import selroRio.EmptyParcelableMarker

@RunWith(RobolectricTestRunner::class)
class DispatchLambdaTest {
    private val activity = Robolectric.buildActivity(UpdateTestActivity::class.java).setup().get()

    @Test fun sheetsAndRelays() {
        val sheet = PaymentDisableSheetFragment().also { it.show(activity.supportFragmentManager, "pay"); activity.supportFragmentManager.executePendingTransactions() }
        DispatchLambda(sheet, 0)(null)
        activity.supportFragmentManager.executePendingTransactions()
        assertNull(activity.supportFragmentManager.findFragmentByTag("pay"))
        val clicks = mutableListOf<Any?>()
        GetMoreView(activity).apply { onGetMoreClick = { clicks += "more" } }.performClick()
        ClickableRowView(activity).apply { onClick = { clicks += "row" } }.performClick()
        val banner = LoyaltyAdapter().onCreateViewHolder(FrameLayout(activity), 0) as LoyaltyBannerViewHolder
        DispatchLambda(banner.apply { onLoginClick = { clicks += "banner" } }, 14)(null)
        val v = { ElmerioTextView(activity) }
        val binding = FragmentProfileDetailBinding(null, FrameLayout(activity), ImageView(activity), ConstraintLayout(activity), ConstraintLayout(activity), RecyclerView(activity), View(activity), v(), v(), v(), v())
        val about = StoreAbout("Terms")
        DispatchLambda(AppVersionViewHolder(binding).apply { onMenuItemClick = { clicks += it } }, 99)(about)
        assertEquals(listOf("more", "row", "banner", about), clicks)

        val loyalty = LoyaltyProgramFragment()
        val changed = mutableListOf<Int>()
        loyalty.loyaltyAdapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeChanged(start: Int, count: Int, payload: Any?) { changed += start }
        })
        DispatchLambda(loyalty, 10)(3)
        assertEquals(3 to listOf(1), loyalty.loyaltyAdapter.visiblePrizeCount to changed)
        val points = HowToEarnPointsSheetFragment().apply { steps = listOf("Buy", "Share") }
        DispatchLambda(points, 20)(null)
        assertEquals(listOf("Buy", "Share"), points.stepsAdapter.items)
    }

    @Test fun contactRestaurantOpensOnlyForAValueOnAnAttachedSheet() {
        val sheet = ContactRestaurantBottomSheetFragment()
        DispatchLambda(sheet, 25)("+9661234")
        sheet.show(activity.supportFragmentManager, "contact")
        activity.supportFragmentManager.executePendingTransactions()
        DispatchLambda(sheet, 25)(null)
        DispatchLambda(sheet, 25)("+9661234")
        val started = shadowOf(activity.application).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL to "tel:+9661234", started.action to started.dataString)
        assertNull(shadowOf(activity.application).nextStartedActivity)
    }

    @Test fun storeAboutAndNotifyMeStates() = runBlocking {
        val contact = ContactUsRestaurantViewModel()
        DispatchLambda(contact, 26)(ResponseListModel<StoreAbout>(null))
        assertEquals(StoreAboutList(arrayListOf()), contact.state.value)
        val notify = NotifyMeSheetViewModel()
        DispatchLambda(notify, 28)(BaseModel<Any>(message = "We will tell you"))
        assertEquals(ShowMessageEvent("We will tell you"), notify.actions.first())
        assertEquals(EmptyParcelableMarker.finished, notify.state.value)
    }

    @Test fun listAndGridShiftInPlaceOrStopAtTheEdge() {
        val list = ListMeasureResult(10, 100, intArrayOf(-10, 90))
        assertEquals(5f, DispatchLambda(ListScrollState(list, true, true), 4)(5f))
        assertEquals(listOf(15, -15, 85), listOf(list.firstVisibleItemScrollOffset) + list.itemOffsets.toList())
        assertEquals(0f, DispatchLambda(ListScrollState(list, true, false), 4)(-5f) as Float, 0f)
        val cell = GridCell("a", OffsetPacking.pack(10, 200), 100)
        val grid = WishlistStateEvent(listOf(cell), intArrayOf(0), intArrayOf(0), 0, 1000)
        assertEquals(5f, DispatchLambda(GridScrollState(grid, true, true), 9)(5f))
        assertEquals(OffsetPacking.pack(10, 195), cell.packedOffset)
    }

    @Test fun pagerAndBoundedOffsetClamp() {
        val pager = PagerScrollState(2, 0.25f, 400, 1000f, PagerLayout(400, 0, emptyList(), remeasureNeeded = true))
        assertEquals(100f, DispatchLambda(pager, 11)(300f))
        assertEquals(0.5f, pager.scrollPosition.pageFraction.readFloat())
        val bounded = BoundedOffsetState(FloatStateCell(80f), FloatStateCell(100f))
        assertEquals(20f, DispatchLambda(bounded, 17)(30f))
        assertEquals(100f, bounded.offset.readFloat())
    }

    @Test fun schedulerOffersOnceAndFuturesGetTheRealFailure() {
        val cell = OrderOptionCell()
        DispatchLambda(cell, 3)(null)
        DispatchLambda(cell, 3)(null)
        assertEquals(true to null, cell.channel.tryReceive().isSuccess to cell.channel.tryReceive().getOrNull())
        val failed = FutureBridge().also { DispatchLambda(it, 18)(RuntimeException("wrap", IllegalStateException("real"))) }
        assertEquals("real", runCatching { failed.future.get() }.exceptionOrNull()?.cause?.message)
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
        assertEquals(SpanStatus.OK, span.status)
        val request = io.sentry.protocol.Request().also { DispatchLambda(it, 22)(12) }
        val answer = io.sentry.protocol.Response().also { DispatchLambda(it, 23)(34) }
        assertEquals(12L to 34L, request.bodySize to answer.bodySize)
    }
}
