package com.elmerio.features.store

import actions.LoadingAction
import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.elmerio.R
import com.elmerio.features.mainActivity.MainActivity
import com.elmerio.features.menuTheme.StoreScreensTestBase
import com.elmerio.features.store.allComments.AllCommentsFragment
import com.elmerio.features.store.allComments.subControllers.AllCommentsSheetFragment
import com.elmerio.features.store.allComments.subControllers.ReportCommentSheetFragment
import com.elmerio.models.appArchitecture.AppData
import com.elmerio.models.appArchitecture.SchemaModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CommentsScreensTest : StoreScreensTestBase() {
    /**
     * Writes the schema that the screens read their flags from. A null flag is stored as unset.
     */
    private fun settings(feedback: Boolean?, reporting: Boolean?, guestMayAdd: Boolean?) =
        app.component.schemaPreferences.save(SchemaModel(AppData(settings = AppData.Settings(isFeedbackEnabled = feedback, isFeedbackReportingEnabled = reporting, guest = AppData.Guest(guestMayAdd)))))

    private fun <F : Fragment> open(fragment: F, vararg args: Pair<String, Any?>): F {
        fragment.arguments = bundleOf(*args)
        // Every open builds a fresh MainActivity, which sends its own startup schema request.
        val manager = Robolectric.buildActivity(MainActivity::class.java).setup().get().supportFragmentManager
        if (fragment is DialogFragment) fragment.showNow(manager, null)
        else manager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // The condition only turns true on the 21st poll, so startup work gets a fixed number of
        // idle rounds whatever the screen is doing.
        var polls = 0
        idleUntil { ++polls > 20 }
        return fragment
    }

    /** The next request other than the main screen's startup request. */
    private fun nextPath() = generateSequence { server.takeRequest().path }.first { it != "/app/schema" }

    /**
     * Waits for exactly this many rows and returns the list for chaining.
     */
    private fun RecyclerView.rowsIdle(count: Int): RecyclerView = apply { idleUntil { adapter!!.itemCount == count } }

    @Test fun productOrPageCommentsListWithLoadingAndReport() {
        settings(true, true, true)
        // With isLongId true, the id is read as a Long product id, which gives
        // /products/123/comments.
        val screen = open(AllCommentsFragment(), "isLongId" to true, "commentId" to 123L)
        // 3 rows means both pages were loaded: 2 on page 1 and 1 on page 2.
        val list = screen.binding!!.reviewsList.rowsIdle(3)
        assertEquals("/products/123/comments?page=1", nextPath())
        // Pushes the loading action straight in so the indicator shows without a slow request.
        screen.getViewModel().sendEvent(LoadingAction(true))
        idleUntil { screen.binding!!.loadingIndicator.isShown }
        // Set first so the wait below proves that the refresh cleared it.
        screen.binding!!.swipeRefresh.isRefreshing = true
        // The refresh listener is a private field, so it is read by reflection and called as a
        // swipe would.
        val before = server.requestCount
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            .get(screen.binding!!.swipeRefresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        idleUntil { !screen.binding!!.swipeRefresh.isRefreshing }
        assertTrue(server.requestCount > before)
        // The reload ends with the indicator hidden and the same 3 comments.
        idleUntil { !screen.binding!!.loadingIndicator.isShown && list.adapter!!.itemCount == 3 }
        assertFalse(screen.binding!!.loadingIndicator.isShown)

        // Row 1 holds comment id 2, since the ids are 1, 2 and 3.
        list.getChildAt(1).findViewById<View>(R.id.btnReport).performClick()
        idleUntil { screen.childFragmentManager.fragments.isNotEmpty() }
        assertEquals(2L, screen.childFragmentManager.fragments.single().requireArguments().getLong("commentId"))

        // Store page comments use a String id and give a single row.
        open(AllCommentsFragment(), "isLongId" to false, "commentId" to "page-x").binding!!.reviewsList.rowsIdle(1)
    }

    private fun AllCommentsSheetFragment.box() = binding!!.sendFeedback

    @Test fun sheetShowsTheSendBoxByFeedbackSettingsAndLogin() {
        // Feedback that is unset or off hides the send box, even when guests may add.
        settings(null, false, false)
        assertEquals(View.GONE, open(AllCommentsSheetFragment(), "isLongId" to true, "commentId" to 123L).box().visibility)
        settings(false, false, true)
        assertEquals(View.GONE, open(AllCommentsSheetFragment(), "isLongId" to true, "commentId" to 123L).box().visibility)

        // Feedback is on and guests may add, but nobody is logged in. The first button closes the
        // sheet.
        settings(true, false, true)
        val guest = open(AllCommentsSheetFragment(), "isLongId" to true, "commentId" to 123L)
        ((guest.box().getChildAt(0) as LinearLayout).getChildAt(0) as Button).performClick()
        // Either state counts as closed, because dismissal may still be in progress.
        idleUntil { guest.isRemoving || !guest.isAdded }
        assertFalse(guest.isAdded && !guest.isRemoving)

        settings(true, false, false)
        // commit() writes synchronously, so the sheet opened next sees user 5 as logged in even
        // though guests may not add.
        app.getSharedPreferences("user_prefs", Context.MODE_PRIVATE).edit().putLong("user_id", 5).commit()
        val user = open(AllCommentsSheetFragment(), "isLongId" to true, "commentId" to 123L)
        user.binding!!.rvComments.rowsIdle(3)
        assertEquals(View.VISIBLE, user.box().visibility)
        val requests = server.requestCount
        ((user.box().getChildAt(0) as LinearLayout).getChildAt(1) as Button).performClick()
        idleUntil { server.requestCount > requests }
        assertTrue(server.requestCount > requests)
    }

    @Test fun reportSendsTheCommentThenCallsOnReportAndDismisses() {
        var reported: Long? = null
        // onReport is set before opening and receives the reported comment id.
        val sheet = open(ReportCommentSheetFragment().apply { onReport = { reported = it } }, "commentId" to 2L)
        sheet.onAction(LoadingAction(true))
        // A loading action disables submit.
        assertFalse(sheet.binding!!.btnSubmit.isEnabled)
        sheet.binding!!.btnSubmit.performClick()
        idleUntil { reported != null && !sheet.isAdded }
        // nextPath skips the activity's /app/schema request.
        assertEquals("/comments/2/report", nextPath())
        assertEquals(2L, reported)
        assertFalse(sheet.isAdded)

        val cancelled = open(ReportCommentSheetFragment(), "commentId" to 3L)
        cancelled.binding!!.btnCancel.performClick()
        idleUntil { !cancelled.isAdded }
        assertFalse(cancelled.isAdded)
    }
}
