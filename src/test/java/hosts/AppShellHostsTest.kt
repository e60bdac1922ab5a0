package hosts

import android.app.PendingIntent
import android.content.Intent
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.lambdas.DispatchLambda
import com.elmerio.R
import com.elmerio.features.hostStoreFragment.views.AppAdsView
import com.elmerio.features.mainActivity.MainActivity
import com.elmerio.features.menuTheme.StoreScreensTestBase
import com.elmerio.features.menuTheme.search.MenuSearchFragment
import com.elmerio.features.menuTheme.productsListRestaurant.ProductsListRestaurantFragment
import com.elmerio.features.store.productDetails.ProductDetailsViewModel
import com.elmerio.features.store.productOptions.ProductOptionSheetFragment
import com.elmerio.features.store.wishList.WishListFragment
import com.elmerio.models.AdModel
import com.elmerio.models.Product
import com.elmerio.models.ProductDetails
import com.google.android.gms.tasks.Tasks
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.google.gson.JsonObject
import common.InstallManager
import databinding.ProductOptionSheetBinding
import java.util.concurrent.TimeUnit
import messages.ShowMessageEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import preferences.AdsPreferences
import productviews.ProductCardView
import productviews.ProductListItemView

/** The app shell, ads, product cards, wishlist and restaurant list, driven through their own views and requests. */
@RunWith(RobolectricTestRunner::class)
class AppShellHostsTest : StoreScreensTestBase() {
    /**
     * Lazy, so each test creates one MainActivity on first use and reuses it.
     */
    private val activity by lazy { Robolectric.buildActivity(MainActivity::class.java).setup().get() }

    /**
     * Idles the main looper so the update task's listeners run before the flags are read.
     */
    private fun check(fake: FakeAppUpdateManager) = fake.also { InstallManager(activity, it).checkForUpdate(); shadowOf(Looper.getMainLooper()).idle() }

    @Test fun startupRequestAndUpdateCheckNoneFlexibleImmediate() {
        idleUntil { activity.viewModel.state.value != null }
        // The startup response is kept as a JsonObject with a data member.
        assertTrue((activity.viewModel.state.value as JsonObject).has("data"))
        val none = check(FakeAppUpdateManager(activity))
        assertFalse(none.isConfirmationDialogVisible || none.isImmediateFlowVisible)
        val flexible = check(FakeAppUpdateManager(activity).apply { setUpdateAvailable(5) })
        // An available update with no update in progress starts the flexible flow.
        assertTrue(flexible.isConfirmationDialogVisible)
        flexible.userAcceptsUpdate(); flexible.downloadStarts(); flexible.downloadCompletes()
        assertTrue(flexible.isInstallSplashScreenVisible)
        // The fake's own info offers no flow while an update is in progress, so that info is built here.
        val flow = PendingIntent.getBroadcast(activity, 0, Intent(), PendingIntent.FLAG_IMMUTABLE)
        val inProgress = check(object : FakeAppUpdateManager(activity) {
            override fun getAppUpdateInfo() = Tasks.forResult(AppUpdateInfo.zzb(activity.packageName, 5, 3, 2, null, 0, 0, 0, 0, 0, flow, flow, flow, flow, emptyMap<Any, Any>()))
        })
        // An update that is already in progress resumes the immediate flow instead of asking
        // again.
        assertTrue(inProgress.isImmediateFlowVisible && !inProgress.isConfirmationDialogVisible)
    }

    @Test fun adClickedThenClosed() {
        // Ad 1 targets cart, ad 2 is a banner for all pages, and ad 3 targets product.
        val ads = listOf(AdModel(1, arrayListOf("cart"), null, arrayListOf()), AdModel(2, arrayListOf("all"), null, arrayListOf(), AdModel.AdType.BANNER), AdModel(3, arrayListOf("product"), null, arrayListOf()))
        // Each ad is saved as Gson JSON and joined by the separator string into the default
        // preferences file, which is named after the package.
        app.getSharedPreferences(app.packageName + "_preferences", 0).edit().putString("app_ads", ads.joinToString("‚‗‚") { Gson().toJson(it) }).commit()
        val view = AppAdsView(activity).apply { showAd("product") }
        val got = mutableListOf<Any?>()
        view.onAdClick = { got += it.id }; view.onAdClosed = { got += "closed" }
        // For the product page, the first child is ad 2, as the click result below confirms.
        val ad = view.getChildAt(0)
        ad.performClick()
        assertEquals("click_ad", FirebaseAnalytics.getInstance(activity).events.last().first)
        ad.findViewById<View>(R.id.closeIcon).performClick()
        assertEquals(listOf(2L, "closed"), got)
        assertEquals(View.GONE, ad.visibility)
        // A closed ad is not shown again to a new view on the same page.
        assertEquals(0, AppAdsView(activity).apply { showAd("product") }.childCount)
        DispatchLambda(view, ads[2].apply { currentPage = "product" }, LinearLayoutCompat(activity), 18)(ad)
        // Closing records the page in that ad's closeIn, so ads 2 and 3 are each closed for
        // product.
        assertEquals(listOf(listOf(), listOf("product"), listOf("product")), AdsPreferences(activity).loadAds().map { it.closeIn })
    }

    @Test fun cartIconsOfCardAndRowAddToCart() {
        val got = mutableListOf<Pair<Long, String?>>()
        ProductCardView(activity).apply { argOnAddToCartClick = { id, type -> got += id to type }; bind(Product(5, type = "simple")) }.cartIcon.performClick()
        ProductListItemView(activity).apply { argOnAddToCartClick = { id, type -> got += id to type }; bind(Product(6)) }.cartIcon.performClick()
        // The row passes null because the product has no type.
        assertEquals(listOf(5L to "simple", 6L to null), got)
        assertEquals(listOf(5L, 6L), FirebaseAnalytics.getInstance(activity).events.takeLast(2).map { it.second!!.getLong("item_id") })
    }

    @Test fun wishlistIconTogglesOnTheServer() {
        // The words must exist before the clicks, because the toasts read them.
        app.component.languageWords.mobileApp.strings += mapOf("add_to_wishlist" to "Added", "remove_from_wishlist" to "Removed")
        val wishList = WishListFragment().apply { arguments = bundleOf("products" to arrayListOf(Product(1), Product(99))) }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, wishList).commitNow()
        // The fragment's view holds one icon per product, in list order.
        val icons = wishList.requireView() as ViewGroup
        icons.getChildAt(0).performClick()
        idleUntil { ShadowToast.getTextOfLatestToast() == "Added" }
        // The id is added as soon as the server confirms.
        assertEquals(setOf(1L), wishList.productIds)
        icons.getChildAt(0).performClick()
        idleUntil { ShadowToast.getTextOfLatestToast() == "Removed" }
        icons.getChildAt(1).performClick()
        // Id 99 shows at once and is dropped again after the server's answer.
        assertEquals(setOf(99L), wishList.productIds)
        idleUntil { wishList.productIds.isEmpty() }
        assertEquals(listOf("POST /wishlist/1", "DELETE /wishlist/1", "POST /wishlist/99"),
            generateSequence { server.takeRequest(0, TimeUnit.SECONDS) }.map { "${it.method} ${it.path}" }.filter { "wishlist" in it }.toList())
        assertEquals(emptySet<Long>(), wishList.productIds)
    }

    @Test fun restaurantAndMenuSearchProductsOpenTheirOptions() {
        val nav = (activity.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment).navController
        nav.navigate(R.id.productsListRestaurantFragment, bundleOf("category_id" to "12"))
        // Looked up on every call because the sheet can come and go. It returns null when no sheet
        // is shown.
        val options = { (nav.currentScreen() as ProductsListRestaurantFragment).childFragmentManager.findFragmentByTag("ProductOptionSheetFragment") as ProductOptionSheetFragment? }
        idleUntil { (nav.currentScreen()?.view as? RecyclerView)?.childCount == 2 }
        (nav.currentScreen()!!.requireView() as RecyclerView).getChildAt(1).performClick()
        idleUntil { options()?.view != null }
        options()!!.requireView().findViewById<View>(R.id.colorOption).performClick()
        // Runs pending transactions so the colour dialog is added before it is read.
        val colors = options()!!.childFragmentManager.also { it.executePendingTransactions() }.fragments.single() as DialogFragment
        (colors.requireView() as ViewGroup).getChildAt(1).performClick()
        // The second colour picks blue for option 7.
        assertEquals(Color.BLUE, (options()!!.binding as ProductOptionSheetBinding).productOptionsView.selectedColors[7L])
        idleUntil { !colors.isAdded }
        assertFalse(colors.isAdded)
        // Dismissed so the search screen starts without an open sheet.
        options()!!.dismiss()

        nav.navigate(R.id.menuSearchFragment)
        idleUntil { nav.currentScreen() is MenuSearchFragment }
        val search = nav.currentScreen() as MenuSearchFragment
        search.binding!!.etSearch.setText("Espresso")
        idleUntil { search.binding!!.rvProducts.childCount == 2 }
        search.binding!!.rvProducts.getChildAt(0).performClick()
        // The search result opens the restaurant list with the sheet for option 5.
        idleUntil { nav.currentScreen() is ProductsListRestaurantFragment && options()?.arguments?.getLong("option_id") == 5L }
        assertEquals(arrayListOf("#000000", "#FFFFFF"), options()!!.requireArguments().getStringArrayList("colors"))
    }

    private fun NavController.currentScreen() =
        (activity.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment).childFragmentManager.primaryNavigationFragment

    @Test fun wishlistMessageWithWordsLoadedAfterTheViewModel() {
        // The view model is built before the words are set, so the message must be read when the
        // update runs.
        val vm = ProductDetailsViewModel(app.component.commentRepository, app.component.languageWords)
        app.component.languageWords.mobileApp.strings["add_to_wishlist"] = "Added"
        vm.product = ProductDetails(2)
        vm.updateWishlist(true)
        assertEquals(ShowMessageEvent("Added"), vm.nextAction())
    }
}
