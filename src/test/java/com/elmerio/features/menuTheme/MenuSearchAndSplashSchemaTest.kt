package com.elmerio.features.menuTheme

import actions.NavigateAction
import android.content.Context
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.screens.lambdas.MultiActionLambda
import com.elmerio.R
import com.elmerio.features.mainActivity.MainActivity
import com.elmerio.features.menuTheme.search.MenuSearchFragment
import com.elmerio.features.splash.SplashViewModel
import com.elmerio.models.Product
import com.elmerio.models.ProductDetails
import com.elmerio.models.ResponseModel
import com.elmerio.models.appArchitecture.AppData
import com.elmerio.models.appArchitecture.SchemaModel
import com.google.firebase.analytics.FirebaseAnalytics
import menusearch.SearchScrollListener
import notifications.NotificationSoundsLoaded
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import splashscreen.SplashDataLoaded

@RunWith(RobolectricTestRunner::class)
class MenuSearchAndSplashSchemaTest : StoreScreensTestBase() {
    /**
     * Every item must be a Product; any other type fails the cast.
     */
    private fun MenuSearchFragment.names() = adapter.items.map { (it as Product).name }

    /** Menu search opened from the launcher activity, with "a" searched and scrolled to its second page. */
    private fun pagedSearch(): MenuSearchFragment {
        // Navigates inside the real nav host, so the screen gets its graph and a back stack to
        // return through.
        val nav = Robolectric.buildActivity(MainActivity::class.java).setup().get().supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        nav.navController.navigate(R.id.menuSearchFragment)
        idleUntil { nav.childFragmentManager.primaryNavigationFragment is MenuSearchFragment }
        val screen = nav.childFragmentManager.primaryNavigationFragment as MenuSearchFragment
        val b = screen.binding!!
        b.etSearch.setText("a")
        // Two rows for "a" is the first page; a scroll of 1 pixel asks for the next page, which
        // appends up to 4 items.
        idleUntil { b.rvProducts.childCount == 2 }
        assertEquals(listOf("Iced latte", "Latte macchiato"), screen.names())
        SearchScrollListener(screen, b.rvProducts.layoutManager as LinearLayoutManager, b).onScrolled(b.rvProducts, 0, 1)
        idleUntil { screen.adapter.items.size == 4 }
        return screen
    }

    @Test fun searchPagesRefreshesAndHandsTheTappedProductBack() {
        val screen = pagedSearch()
        val b = screen.binding!!
        val nav = screen.findNavController()
        assertEquals("Carrot cake", screen.names()[3])
        assertTrue(FirebaseAnalytics.getInstance(screen.requireActivity()).events.map { it.first }.containsAll(listOf("search_product", "screen_view", "search")))

        b.etSearch.setText("")
        // Drains requests until page 1 of the empty query arrives; a request that never comes ends
        // in a null failure after 5 seconds.
        while (server.takeRequest(5, TimeUnit.SECONDS)!!.path != "/products/search?q=&page=1") Unit
        var polls = 0
        // At least 40 passes of 5 ms give a late reply time to land; the list must still hold 4
        // items, so an empty query keeps the shown results.
        idleUntil { ++polls > 40 }
        assertEquals(4, screen.adapter.items.size)
        // The refresh listener is a private field, so reflection calls it the way a swipe would.
        val refresh = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (refresh.get(b.refreshLayout) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        b.etSearch.setText("latte")
        idleUntil { screen.adapter.items.size == 2 && screen.names()[0] == "Iced latte" }
        // After the refresh and a new query, paging is back at page 1.
        assertEquals(1, screen.getViewModel().paging.currentPage)

        // Taken before the tap, because returning pops the search entry.
        val splash = nav.previousBackStackEntry!!
        @Suppress("UNCHECKED_CAST") (screen.adapter.clickListener as (Any?) -> Unit)(screen.adapter.items[1])
        idleUntil { nav.currentDestination?.id == R.id.splashFragment }
        // The tapped product is handed back through the previous entry's saved state under
        // "get_product_details".
        assertEquals(ProductDetails(id = 103, name = "Latte macchiato"), splash.savedStateHandle.get<ProductDetails>("get_product_details"))
    }

    @Test fun aNewQueryAfterPagingStartsFromPageOne() {
        val screen = pagedSearch()
        screen.binding!!.etSearch.setText("cake")
        idleUntil { screen.adapter.items.size == 2 }
        assertEquals(listOf("Cheesecake", "Carrot cake"), screen.names())
        // A zero timeout returns null once the queue is empty, so the sequence ends at the newest
        // request.
        assertEquals("/products/search?q=cake&page=1", generateSequence { server.takeRequest(0, TimeUnit.SECONDS) }.last().path)
    }

    private val splashViewModel get() = app.component.viewModelProviders.getValue(SplashViewModel::class.java.name)() as SplashViewModel
    private val prefs get() = PreferenceManager.getDefaultSharedPreferences(app as Context)

    @Test fun schemaIsSavedWithTheCurrencySymbolAndSounds() {
        // commit writes synchronously, so proceed reads USD.
        prefs.edit().putString("current_currency", "USD").commit()
        val vm = splashViewModel.apply { proceed() }
        // proceed emits three actions in this order: sounds, loaded data, then navigation to home.
        assertEquals(listOf("ding.mp3"), (vm.nextAction() as NotificationSoundsLoaded).sounds)
        assertEquals(listOf("ding.mp3"), (vm.nextAction() as SplashDataLoaded).appData.notificationsSound)
        assertEquals(R.id.action_splash_to_home, (vm.nextAction() as NavigateAction).destId)
        assertEquals("$", prefs.getString("current_symbol", null))
        assertEquals("ar", app.component.schemaPreferences.getLanguages().default)

        prefs.edit().putString("current_currency", "EUR").commit()
        // Index 13 feeds a schema response straight in; an AppData without sounds gives an empty
        // sound list and, with EUR stored, the symbol "SAR".
        MultiActionLambda(vm, 13)(ResponseModel(SchemaModel(AppData())))
        assertEquals(emptyList<Any>(), (vm.nextAction() as NotificationSoundsLoaded).sounds)
        // Reads past the loaded-data action so the symbol is checked after the whole response is
        // handled.
        vm.nextAction()
        assertEquals("SAR", prefs.getString("current_symbol", null))
        app.component.schemaPreferences.save(SchemaModel(AppData(notificationsSound = arrayListOf("saved"))))
        // A response without data falls back to the saved schema.
        MultiActionLambda(vm, 13)(ResponseModel<SchemaModel>())
        assertEquals(listOf("saved"), (vm.nextAction() as SplashDataLoaded).appData.notificationsSound)
    }
}
