package hosts

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import bradaDex.AppVersionViewHolder
import bradaDex.LogoutViewHolder
import bradaDex.ProfileHeaderViewHolder
import com.elmerio.R
import com.elmerio.features.store.loyaltyProgram.LoyaltyProgramFragment
import com.elmerio.features.store.productDetails.ProductDetailsFragment
import hc.LoyaltyPointsViewHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import productdetails.ServerTest
import storeabout.StoreContactHolder

/** The notifications, blogs by tag, blog article, app preview and profile screens, each opened by its destination from the main activity. */
class ViewModelScreensHostsTest : ServerTest() {
    private val host by lazy { mainNavHost() }
    /**
     * A getter, so each read gives the fragment currently on the nav host, not the first one.
     */
    private val screen get() = host.childFragmentManager.primaryNavigationFragment!!

    private fun open(id: Int, vararg args: Pair<String, Any?>): View {
        host.navController.navigate(id, bundleOf(*args))
        return shown(id)
    }

    private fun shown(id: Int): View {
        // Pending transactions are run so the destination's view gets created; the wait ends only
        // when the destination id matches and that view exists.
        waitFor { host.childFragmentManager.executePendingTransactions(); host.navController.currentDestination!!.id == id && screen.view != null }
        return screen.requireView()
    }

    /**
     * Depth first in child order, one entry for each TextView; other leaves add nothing.
     */
    private fun View.texts(): List<String> =
        if (this is ViewGroup) (0 until childCount).flatMap { getChildAt(it).texts() } else listOfNotNull((this as? TextView)?.text?.toString())

    @Test fun notificationsListAndATapOpensItsProduct() {
        val list = open(R.id.notificationsFragment) as ViewGroup
        waitFor { list.texts().size == 2 }
        assertEquals(listOf("Espresso is back in stock", "Carrot cake is on offer"), list.texts())
        (list.getChildAt(0) as ViewGroup).getChildAt(1).performClick()
        // The tap on the first notification's second child opens product 105.
        shown(R.id.productDetailsFragment19)
        assertEquals(105L, (screen as ProductDetailsFragment).productId)
    }

    @Test fun aFailedNotificationsLoadShowsItsError() {
        // Set before the screen opens, so its first load already gets the 500.
        failOn("notifications")
        open(R.id.notificationsFragment)
        waitFor { ShadowToast.getTextOfLatestToast() == "HTTP 500: Server down" }
    }

    @Test fun tagPagesFollowAtTheListsEndAndATapOpensTheArticle() {
        val list = open(R.id.blogsByTagFragment, "tag" to "summer") as RecyclerView
        // Pages 1 to 3 are asked for as the list's end is reached; the wait covers both the three
        // rows and the page 3 request.
        waitFor { list.childCount == 3 && requests.any { it.endsWith("page=3") } }
        assertEquals((1..3).map { "GET /blogs/articles?tag=summer&page=$it" }, requests.filter { it.contains("blogs") })
        assertEquals(listOf("Summer picks", "Iced drinks", "Sun hats"), list.texts())
        list.getChildAt(2).performClick()
        val article = shown(R.id.blogArticleFragment) as TextView
        waitFor { article.text.toString() == "Sun hats\n\nShade on the go." }
    }

    @Test fun anArticleOrItsFailure() {
        val article = open(R.id.blogArticleFragment, "article_id" to 6L) as TextView
        waitFor { article.text.toString() == "Iced drinks\n\nCold coffee for the beach." }
        val missing = open(R.id.blogArticleFragment, "article_id" to 99L) as TextView
        waitFor { missing.text.toString() == "The article could not be loaded" }
    }

    @Test fun previewLinkShown() {
        val link = open(R.id.appPreviewQrCodeFragment) as TextView
        // The server's port is chosen at start, so the expected link is built from it.
        waitFor { link.text.toString() == server.url("/preview").toString() }
    }

    /**
     * A taller screen so all three profile rows are laid out; childCount counts only the rows on
     * screen.
     */
    @Config(qualifiers = "h640dp")
    @Test fun profileRowsLoyaltyEntryAndLogout() {
        // Reads the lazy host so it is created before the preferences below change.
        host.navController
        app.component.languageWords.blocks.header["logout"] = "Log out"
        app.component.userPreferences.userId = 5
        val rows = open(R.id.profileFragment) as RecyclerView
        // Header, app version and logout rows.
        waitFor { rows.childCount == 3 }
        assertEquals(listOf(ProfileHeaderViewHolder::class, AppVersionViewHolder::class, LogoutViewHolder::class), (0..2).map { rows.getChildViewHolder(rows.getChildAt(it))::class })
        assertEquals(listOf("Sample Store 5.0.13", "Log out"), rows.texts().filter { it == "Log out" || it.startsWith("Sample") })
        // The store's contacts: a tap dials the phone.
        fun contacts() = (rows.findViewHolderForAdapterPosition(1) as AppVersionViewHolder).binding.recyclerView
        waitFor { contacts().childCount == 2 }
        assertEquals(listOf("☎", "✉"), contacts().texts())
        (contacts().run { getChildViewHolder(getChildAt(0)) } as StoreContactHolder).binding.contactIcon.performClick()
        assertEquals("tel:+966501234567", shadowOf(app).nextStartedActivity.dataString)
        rows.findViewById<View>(R.id.loyaltyEntry).performClick()
        shown(R.id.loyaltyProgramFragment)
        val loyalty = (screen as LoyaltyProgramFragment).binding!!.list
        // Waits for the points row at position 1 to have its five children; the fourth one leads
        // back to the profile.
        waitFor { ((loyalty.findViewHolderForAdapterPosition(1) as? LoyaltyPointsViewHolder)?.binding?.root as? ViewGroup)?.childCount == 5 }
        ((loyalty.findViewHolderForAdapterPosition(1) as LoyaltyPointsViewHolder).binding.root as ViewGroup).getChildAt(3).performClick()
        val again = shown(R.id.profileFragment) as RecyclerView
        waitFor { again.childCount == 3 }
        // Row 2 is the logout row; its click clears the user id.
        again.getChildAt(2).performClick()
        assertNull(app.component.userPreferences.userId)
    }
}
