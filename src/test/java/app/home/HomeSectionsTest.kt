package app.home

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import app.databinding.FragmentOrderSummaryContentBinding
import app.databinding.ProductGridBinding
import app.databinding.ProductRowBinding
import app.home.events.AdClickAction
import app.home.events.NoOpViewClickAction
import app.home.sections.*
import com.appsflyer.AppsFlyerLib
import com.elmerio.App
import com.elmerio.R
import com.elmerio.features.hostStoreFragment.views.AppAdsView
import com.elmerio.features.hostStoreFragment.views.CategoriesHomePageView
import com.elmerio.models.*
import com.elmerio.models.appArchitecture.AppData
import com.elmerio.models.appArchitecture.IntroModel
import com.google.android.material.tabs.TabLayout
import com.google.firebase.analytics.FirebaseAnalytics
import h2.e_2
import intro.IntroImageView
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.StoreDispatcher
import tracking.AnalyticsEventType
import tracking.AnalyticsEvents
import tracking.ConsentLogger
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class HomeSectionsTest {
    private val ctx get() = org.robolectric.RuntimeEnvironment.getApplication() as App
    private val words get() = ctx.component.languageWords

    @Test fun countdownShowsEachUnitAndHidesLargerZeroUnits() {
        words.mobileApp.strings.putAll(mapOf("day" to "day", "hour" to "hour", "minute" to "minute", "second" to "second"))
        // Sets the unit words so the labels asserted below are predictable.
        val binding = e_2.W(LayoutInflater.from(ctx), R.layout.section_special_counter, null, false, null) as FragmentOrderSummaryContentBinding
        val holder = CountdownSectionHolder(binding)
        val timer = BannerCountdownTimer(0, 1000L, holder).also { holder.timer = it }
        // 90061000 ms is 86400000 + 3600000 + 60000 + 1000, one of each unit, so every label
        // should read 1.
        timer.onTick(1000L + 90061000)
        assertEquals(listOf("1\nday", "1\nhour", "1\nminute", "1\nsecond"), listOf(binding.tvDays, binding.tvHours, binding.tvMinutes, binding.tvSecond).map { it.text.toString() })
        // 61000 ms is one minute and one second, so days and hours are zero and are hidden
        // together with their separators.
        timer.onTick(1000L + 61000)
        assertEquals(listOf(View.GONE, View.GONE, View.GONE, View.GONE, View.VISIBLE, View.VISIBLE),
            listOf(binding.tvDays, binding.tvDotesDays, binding.tvHours, binding.tvDotesHours, binding.tvMinutes, binding.tvDotesMinutes).map { it.visibility })
    }

    @Test fun adClickLogsBannerOnCartAndCallsBack() {
        val consent = ConsentLogger(isGranted = true)
        val view = AppAdsView(ctx, AnalyticsEvents(FirebaseAnalytics(), consent))
        val clicked = mutableListOf<AdModel>()
        view.onAdClick = { clicked += it }
        val ad = AdModel(type = AdModel.AdType.BANNER, currentPage = "cart")
        // With AppsFlyer running the click is logged there; after stopping it below, the count
        // must not grow.
        AppsFlyerLib.getInstance().isStopped = false
        AdClickAction(ad, view).invoke(view)
        val (name, bundle) = view.analyticsEvents.firebaseAnalytics.events.single()
        // The source is sent as a display label, not as the raw currentPage value.
        assertEquals(listOf("click_ad", "BANNER", "السلة"), listOf(name, bundle!!.getString("click_type"), bundle.getString("source")))
        assertEquals("af_ad_click" to mapOf("af_adrev_ad_type" to "BANNER"), AppsFlyerLib.getInstance().events.last())
        // Recorded only because the ConsentLogger was created with consent granted.
        assertEquals(AnalyticsEventType.AdClicked to mapOf("ad-Clicked" to "BANNER"), consent.events.single())
        AppsFlyerLib.getInstance().isStopped = true
        val logged = AppsFlyerLib.getInstance().events.size
        // The callback fires for all three clicks, yet Firebase ends up with only two events, so
        // one of the later clicks is not logged there.
        AdClickAction(AdModel(currentPage = "cart"), view).invoke(view)
        AdClickAction(ad, view).invoke(view)
        assertEquals(logged, AppsFlyerLib.getInstance().events.size)
        assertEquals(listOf(ad, AdModel(currentPage = "cart"), ad), clicked)
        assertEquals(2, view.analyticsEvents.firebaseAnalytics.events.size)
    }

    @Test fun categoryTabsPaintAndReportTheSelection() {
        // The Material theme wrapper is needed because the view inflates a Material TabLayout.
        val view = CategoriesHomePageView(android.view.ContextThemeWrapper(ctx, R.style.Theme_MaterialComponents_Light), AppData(assistantBar = AppData.AssistantBar(AppData.CategoryBar(selectedItemColor = Color.RED))))
        val categories = (0..2).map { Category(it.toLong(), "c$it") }
        view.setData(categories)
        var selected: Pair<Category, Int>? = null
        view.onTabSelected = { c, i -> selected = c to i }
        val tabs = view.tabLayout
        tabs.selectTab(tabs.getTabAt(2))
        assertEquals(categories[2] to 2, selected)
        assertEquals(Color.RED, (tabs.getTabAt(2)!!.customView as TextView).currentTextColor)
        tabs.selectTab(tabs.getTabAt(1))
        // Leaving a tab resets its text to white, so only the selected tab carries
        // selectedItemColor.
        assertEquals(Color.WHITE, (tabs.getTabAt(2)!!.customView as TextView).currentTextColor)
    }

    @Test fun sectionClicksCallTheirCallbacks() {
        val settings = HomePageModel.Settings(7L, "category", "Shoes", arrayListOf(Product(1)))
        val calls = mutableListOf<Any?>()
        val callbacks = SectionCallbacks().apply {
            onProductsClick = { p, t -> calls.add(listOf(p, t)) }
            onCategoryClick = { id, type, t -> calls.add(listOf(id, type, t)) }
        }
        val view = View(ctx)
        // true routes to the products callback with the product list and title; false routes to
        // the category callback with id, type and title.
        SectionClickAction(true, callbacks, settings).invoke(view)
        SectionClickAction(false, callbacks, settings).invoke(view)
        val holder = CategorySectionHolder(CategoryCardView(ctx)).apply { onCategoryClick = { id, type, t -> calls.add(listOf("card", id, type, t)) } }
        holder.bind(settings)
        holder.card.performClick()
        val grid = GridRowHolder(ProductGridBinding(LayoutInflater.from(ctx).inflate(R.layout.section_product_grid, null)))
        grid.onIndexClick = { calls += it }
        IndexClickAction(grid).invoke(4)
        NoOpViewClickAction(view)
        // Order matters: section actions, then the card click, then the grid index.
        assertEquals(listOf(listOf(arrayListOf(Product(1)), "Shoes"), listOf(7L, "category", "Shoes"), listOf("card", 7L, "category", "Shoes"), 4), calls)
    }

    @Test fun categoryCardAndFixedBannerSizes() {
        // At xxhdpi one dp is 3 px, so the 36 px padding is 12 dp, the 3 px stroke is 1 dp and the
        // 24 px corner is 8 dp; the 540 px card is 180 dp.
        RuntimeEnvironment.setQualifiers("w360dp-h640dp-xxhdpi")
        assertEquals(540, CategoryCardView(ctx).layoutParams.height)
        val banner = FixedBannerView(ctx)
        fun height(d: HomePageModel.ImageDimensionDesign?, b: HomePageModel.FixedBannerDesign? = null) = banner.apply {
            setData(HomePageModel.Settings(image = "x", design = HomePageModel.Design(d, b)))
        }.imageView.layoutParams.height
        assertEquals(listOf(406, 724, 514), listOf(height(null), height(HomePageModel.ImageDimensionDesign.WIDE), height(HomePageModel.ImageDimensionDesign.NARROW)))
        assertEquals(listOf(36, 3f), listOf(banner.paddingLeft, banner.imageView.strokeWidth))
        assertEquals(24f, banner.imageView.shapeAppearanceModel.topLeftCornerSize.getCornerSize(android.graphics.RectF()))
        height(null, HomePageModel.FixedBannerDesign.FULL_WIDTH)
        // FULL_WIDTH removes both the padding and the stroke.
        assertEquals(listOf(0, 0f, View.VISIBLE), listOf(banner.paddingLeft, banner.imageView.strokeWidth, banner.visibility))
        banner.setData(HomePageModel.Settings())
        // A Settings with no image hides the banner.
        assertEquals(View.GONE, banner.visibility)
        height(null)
        // Binding an image again has to restore visibility, because the same view is reused.
        assertEquals(View.VISIBLE, banner.visibility)
        RuntimeEnvironment.setQualifiers("sw600dp-w720dp-h960dp-hdpi")
        // At hdpi one dp is 1.5 px, so the 720 px card is 480 dp.
        assertEquals(720, CategoryCardView(ctx).layoutParams.height)
    }

    @Test fun rowHoldersLayOutTheirStrips() {
        val inflater = LayoutInflater.from(ctx)
        val grid = GridRowHolder(ProductGridBinding(inflater.inflate(R.layout.section_product_grid, FrameLayout(ctx), false)))
        assertSame(grid.adapter, grid.binding.recyclerView.adapter)
        assertTrue(grid.binding.recyclerView.layoutManager is GridLayoutManager)
        assertEquals(1, grid.binding.recyclerView.itemDecorationCount)
        // Nested scrolling is off so the grid scrolls with the outer list.
        assertFalse(grid.binding.recyclerView.isNestedScrollingEnabled)
        val row = SnappingRowHolder(ProductRowBinding(inflater.inflate(R.layout.view_products_slider, FrameLayout(ctx), false)))
        assertSame(row.adapter, row.binding.recyclerView.adapter)
        // A non-null fling listener shows that snapping is attached to the row.
        assertNotNull(row.binding.recyclerView.onFlingListener)
        // Null and empty URLs both count as an empty image.
        assertEquals(listOf(true, true, false), listOf(null, "", "a").map { IsEmptyImagePredicate(HomePageModel.PhotoItem(it)) })
    }

    @Test fun introImageLoadsTheImageForTheDevice() {
        val server = StoreDispatcher.start()
        val items = arrayListOf(IntroModel(IntroModel.ImageType.MediumImage, server.url("/images/medium.png").toString()),
            IntroModel(IntroModel.ImageType.LargeImage, server.url("/images/large.png").toString()))
        IntroImageView(ctx).apply { layoutParams = android.view.ViewGroup.LayoutParams(100, 100) }.setData(items)
        // Idling the main looper lets the image request start before the server is polled.
        org.robolectric.shadows.ShadowLooper.idleMainLooper()
        // The timeout makes a missing request fail the test instead of hanging it.
        assertEquals("/images/medium.png", server.takeRequest(5, TimeUnit.SECONDS)?.path)
        // The sw600dp qualifier makes the view pick the large image over the medium one.
        RuntimeEnvironment.setQualifiers("sw600dp")
        IntroImageView(ctx).apply { layoutParams = android.view.ViewGroup.LayoutParams(100, 100) }.setData(items)
        org.robolectric.shadows.ShadowLooper.idleMainLooper()
        assertEquals("/images/large.png", server.takeRequest(5, TimeUnit.SECONDS)?.path)
        server.shutdown()
    }
}
