package hosts

import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import app.home.sections.CategorySectionHolder
import blog.BlogArticleHolder
import app.home.sections.CountdownSectionHolder
import app.home.sections.GridRowHolder
import app.home.sections.SectionHeaderHolder
import app.home.sections.SnappingRowHolder
import com.elmerio.R
import com.elmerio.features.hostStoreFragment.HostStoreFragment
import com.elmerio.features.hostStoreFragment.views.AppAdsView
import com.elmerio.features.hostStoreFragment.views.CategoriesHomePageView
import com.elmerio.features.menuTheme.productsListRestaurant.ProductsListRestaurantFragment
import com.elmerio.models.HomePageModel.Kind
import homeadapters.HomeSectionsAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.shadows.ShadowToast
import productdetails.ServerTest
import productviews.ProductCardView

/** The home page that a returning user's start leads to: its sections, what their products and categories open, its cards and its ad. */
class HomeHostsTest : ServerTest() {
    private lateinit var home: HostStoreFragment
    private val views get() = home.requireView() as ViewGroup
    /**
     * The third child of the home view is the sections list.
     */
    private val list get() = views.getChildAt(2) as RecyclerView

    private fun open() {
        home = HostStoreFragment()
        activity().supportFragmentManager.beginTransaction().add(android.R.id.content, home).commitNow()
        waitFor { list.childCount > 0 }
        // Navigations are recorded only after the list shows, so startup does not add entries.
        recordNavigation(home.requireView())
    }

    private inline fun <reified T> holder(position: Int): T {
        // RecyclerView binds only positions near the screen, so it scrolls first.
        list.scrollToPosition(position)
        waitFor { list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position) as T
    }

    /**
     * A fixed 1000×1000 layout makes the nested row lay out its cards before they are read.
     */
    private fun RecyclerView.cell(i: Int) = apply { measure(0, 0); layout(0, 0, 1000, 1000) }.getChildAt(i) as ProductCardView

    /** A returning user's start from MainActivity, up to the home sections. */
    private fun start(): NavHostFragment {
        // Marks the first run as done so the start leads straight to home.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("is_first_time_194", false).commit()
        val host = mainNavHost()
        waitFor { ((host.childFragmentManager.primaryNavigationFragment as? HostStoreFragment)?.view as ViewGroup?)?.getChildAt(2)?.let { (it as RecyclerView).childCount > 0 } == true }
        home = host.childFragmentManager.primaryNavigationFragment as HostStoreFragment
        return host
    }

    @Test fun aReturningUsersStartEndsOnTheHomeSections() {
        val host = start()
        // Home is the start destination, with nothing behind it.
        assertNull(host.navController.previousBackStackEntry)
        assertEquals(listOf(Kind.BANNER, Kind.CATEGORY, Kind.HEADER, Kind.GRID, Kind.COUNTDOWN, Kind.ROW, Kind.CATEGORY, Kind.HEADER, Kind.GRID, Kind.ROW, Kind.COUNTDOWN, Kind.BANNER),
            (list.adapter as HomeSectionsAdapter).sections.map { it.kind })
        // 1 day 2 h 3 min 30 s left at the answer.
        assertEquals(listOf("Flash sale", "1\nيوم", "2\nساعة", "3\nدقيقة"), holder<CountdownSectionHolder>(4).binding.run { listOf(labelText, tvDays, tvHours, tvMinutes) }.map { it.text.toString() })
        assertEquals(listOf("Cheesecake", "Carrot cake"), holder<SnappingRowHolder>(5).adapter.products.map { it.name })
        // The category's list follows its pages to the last one.
        holder<CategorySectionHolder>(1).card.performClick()
        // 3 items and 2 requests mean that page 2 was fetched after page 1.
        waitFor { (host.childFragmentManager.primaryNavigationFragment as? ProductsListRestaurantFragment)?.adapter?.itemCount == 3 && requests.size >= 2 }
        // The sort parameter is sent empty.
        assertEquals((1..2).map { "GET /categories/12/products?page=$it&sort=" }, requests.filter { "categories" in it })
        // The server's failure comes back as a toast with the status and message.
        failOn("categories/14")
        host.navController.navigate(R.id.productsListRestaurantFragment, bundleOf("category_id" to "14"))
        waitFor { ShadowToast.getTextOfLatestToast() == "HTTP 500: Server down" }
    }

    @Test fun theStoresWordsComeAtTheStartAndAFailedLoadLeavesTheAppRunning() {
        // failOn returns the working dispatcher so it can be restored below.
        val store = failOn("/app/words")
        start()
        // When the words fail to load, the label stays empty and the app keeps running.
        assertEquals("", holder<SectionHeaderHolder>(2).binding.tvDisplayAll.text.toString())
        server.dispatcher = store
        start()
        assertEquals("عرض الكل", holder<SectionHeaderHolder>(2).binding.tvDisplayAll.text.toString())
    }

    @Test fun theStoresAdsShowOnHomeAndProductAndAClosedOneStaysClosed() {
        val host = start()
        (views.getChildAt(0) as AppAdsView).getChildAt(0).findViewById<View>(R.id.closeIcon).performClick()
        host.navController.navigate(R.id.productDetailsFragment19, bundleOf("product_id" to 1L))
        // Applies the navigation before the view is checked.
        waitFor { host.childFragmentManager.executePendingTransactions(); host.childFragmentManager.primaryNavigationFragment?.view != null }
        val product = host.childFragmentManager.primaryNavigationFragment!!.requireView()
        assertEquals(1, product.adsViews().single().childCount)
        start()
        // The ad closed on home stays hidden after a new start.
        assertEquals(0, (views.getChildAt(0) as AppAdsView).childCount)
        // Ads are requested once per start.
        assertEquals(2, requests.count { it == "GET /app/ads" })
    }

    private fun View.adsViews(): List<AppAdsView> =
        listOfNotNull(this as? AppAdsView) + (this as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { group.getChildAt(it).adsViews() } }.orEmpty()

    @Test fun productsAndCategoriesOpenTheirScreens() {
        open()
        holder<CategorySectionHolder>(1).card.performClick()
        holder<SectionHeaderHolder>(2).binding.run { tvSectionTitle.performClick(); tvDisplayAll.performClick() }
        holder<GridRowHolder>(3).binding.recyclerView.cell(1).performClick()
        holder<SnappingRowHolder>(5).binding.recyclerView.cell(0).performClick()
        holder<SectionHeaderHolder>(7).binding.run {
            tvSectionTitle.performClick(); tvDisplayAll.performClick()
            assertEquals(listOf("Summer picks", "Iced drinks"), (0..1).map { (recyclerView.getChildViewHolder(recyclerView.getChildAt(it)) as BlogArticleHolder).binding.articleTitle.text.toString() })
            recyclerView.getChildAt(0).performClick()
        }
        (views.getChildAt(1) as CategoriesHomePageView).tabLayout.run { selectTab(getTabAt(1)) }
        // Entries follow the click order. The blog header's title and "display all" add no entry;
        // only its article does. The last entry comes from tab 1.
        assertEquals(listOf(R.id.productsListRestaurantFragment to "12", R.id.productsListRestaurantFragment to "12", R.id.productsListRestaurantFragment to "12",
            R.id.productDetailsFragment19 to 102L, R.id.productDetailsFragment19 to 104L, R.id.blogArticleFragment to 5L, R.id.productsListRestaurantFragment to "14"),
            navs.map { (id, args) -> id to (args!!.get("category_id") ?: args.get("product_id") ?: args.get("article_id")) })
    }

    @Test fun aCardAddsToTheCart() {
        open()
        holder<GridRowHolder>(8).binding.recyclerView.cell(1).cartIcon.performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "1 x Carrot cake added to the cart" }
        // Only requests with a body are kept, which here is the single cart add for product 105.
        assertEquals(listOf("{\"product_id\":105,\"quantity\":1}"), bodies.filter { it.isNotEmpty() })
    }
}
