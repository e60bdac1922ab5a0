package com.elmerio.features.menuTheme

import android.os.Looper
import android.view.Choreographer
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import app.screens.lambdas.LanguageSelectedLambda
import app.screens.lambdas.MultiActionLambda
import app.screens.lambdas.SettingsLanguageArgsLambda
import app.screens.lambdas.StoreAboutArgsLambda
import app.screens.lambdas.StoreAboutSelectedLambda
import com.elmerio.features.mainActivity.MainActivity
import com.elmerio.features.menuTheme.productsListRestaurant.ProductsListRestaurantFragment
import com.elmerio.features.store.orderDetails.subControllers.CancelOrderSheetFragment
import com.elmerio.features.store.orderDetails.subControllers.OrderOptionDetailsSheetFragment
import com.elmerio.features.store.paymentSheetFragment.PaymentSheetFragment
import com.elmerio.features.store.settings.subControllers.SettingsCurrencySheetFragment
import com.elmerio.features.store.settings.subControllers.SettingsLanguageSheetFragment
import com.elmerio.features.store.settings.subControllers.SettingsOptionsSheetFragment
import com.elmerio.models.Product
import com.elmerio.models.StoreAbout
import com.elmerio.models.StoreAbout.ContactType
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import listeners.ProductSearchListeners
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import selectionhost.SelectionHostImpl
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ScreenLambdasTest : StoreScreensTestBase() {
    private val screenHost by lazy { Robolectric.buildActivity(MainActivity::class.java).setup().get() }

    private fun <F : DialogFragment> show(sheet: F, vararg args: Pair<String, Any?>) = sheet.apply {
        arguments = bundleOf(*args)
        showNow(screenHost.supportFragmentManager, null)
    }

    @Test fun sheetsCloseAndListsAndCallbacksGetTheirValues() {
        for ((sheet, op) in listOf(SettingsCurrencySheetFragment() to 0, CancelOrderSheetFragment() to 4, OrderOptionDetailsSheetFragment() to 5)) {
            MultiActionLambda(show(sheet), op)(null)
            idleUntil { !sheet.isAdded }
            assertFalse(sheet.isAdded)
        }
        val language = show(SettingsLanguageSheetFragment())
        assertNull(SettingsLanguageArgsLambda(SettingsLanguageSheetFragment())())
        LanguageSelectedLambda(language)(com.elmerio.models.appArchitecture.SchemaModel.Supported())
        idleUntil { !language.isAdded }
        assertFalse(language.isAdded)

        val restaurant = ProductsListRestaurantFragment().apply { arguments = bundleOf("category_id" to "12") }
        screenHost.supportFragmentManager.beginTransaction().add(android.R.id.content, restaurant).commitNow()
        idleUntil { restaurant.adapter.itemCount == 2 }
        assertEquals(listOf(101L, 102L), restaurant.adapter.currentList.map { (it as Product).id })

        val payment = show(PaymentSheetFragment())
        MultiActionLambda(payment, 14)(true)
        assertTrue(payment.binding!!.swipeRefreshLayout.isEnabled && payment.binding!!.swipeRefreshLayout.isRefreshing)
        MultiActionLambda(payment, 14)(false)
        assertFalse(payment.binding!!.swipeRefreshLayout.isEnabled || payment.binding!!.swipeRefreshLayout.isRefreshing)

        val got = mutableListOf<Any?>()
        val host = SelectionHostImpl()
        MultiActionLambda(selectionlistener.SelectionListener { got += it }, 12)(host)
        host.selection = "red"
        MultiActionLambda(ProductSearchListeners { got += it }, 18)(null)
        MultiActionLambda(Continuation<Unit>(EmptyCoroutineContext) { got += it.isSuccess }, 1)("x")
        assertEquals(listOf("red", null, true), got)
    }

    @Test fun frameCallbackRemovalAndLibraryBranches() {
        var frames = 0
        val callback = Choreographer.FrameCallback { frames++ }
        t0.C_2.e.postFrameCallback(callback)
        MultiActionLambda(callback, 6)(null)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertEquals(0, frames)

        val descriptor = buildClassSerialDescriptor("kotlinx.serialization.Polymorphic") {
            MultiActionLambda(yf.c_2(yf.c_2.BaseClass(Product::class), listOf()), 19)(this)
        }
        assertEquals(listOf("type", "value"), (0 until descriptor.elementsCount).map { descriptor.getElementName(it) })
        assertEquals("kotlinx.serialization.Polymorphic<Product>", descriptor.getElementDescriptor(1).serialName)

        val node = D0.H_2()
        val sink = T.w_2().also { MultiActionLambda(it, 8)(node) }
        assertEquals(4 to listOf<Any?>(node), node.flags to sink.nodes)
    }

    @Test fun storeAboutArgumentsAndSelection() {
        val pages = StoreAbout(type = ContactType.Pages, name = "About")
        val sheet = SettingsOptionsSheetFragment().apply {
            arguments = bundleOf("parent_store_about" to pages, "store_about_list" to arrayListOf(StoreAbout(name = "FAQ")))
        }
        assertEquals(pages, StoreAboutArgsLambda(sheet, 0)())
        assertEquals(listOf(StoreAbout(name = "FAQ")), StoreAboutArgsLambda(sheet, 1)())
        val chosen = mutableListOf<String>()
        sheet.onPagesSelected = { chosen += "pages:" + it.name }
        sheet.onOtherSelected = { chosen += "other:" + it.name }
        StoreAboutSelectedLambda(sheet)(StoreAbout(name = "FAQ"))
        val contacts = SettingsOptionsSheetFragment().apply { arguments = bundleOf("parent_store_about" to StoreAbout(type = ContactType.Email)) }
        contacts.onOtherSelected = { chosen += "other:" + it.name }
        StoreAboutSelectedLambda(contacts)(StoreAbout(name = "mail"))
        assertNull(StoreAboutSelectedLambda(SettingsOptionsSheetFragment())(pages))
        assertEquals(listOf("pages:FAQ", "other:mail"), chosen)
    }
}
