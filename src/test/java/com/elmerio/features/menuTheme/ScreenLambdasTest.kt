package com.elmerio.features.menuTheme

import android.os.Looper
import android.view.Choreographer
import androidx.core.os.bundleOf
import app.screens.lambdas.MultiActionLambda
import com.elmerio.features.mainActivity.MainActivity
import com.elmerio.features.menuTheme.productsListRestaurant.ProductsListRestaurantFragment
import com.elmerio.models.Product
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ScreenLambdasTest : StoreScreensTestBase() {
    private val screenHost by lazy { Robolectric.buildActivity(MainActivity::class.java).setup().get() }

    @Test fun restaurantListAndContinuationGetTheirValues() {
        // Category "12" is answered with three products, all of which must reach the adapter.
        val restaurant = ProductsListRestaurantFragment().apply { arguments = bundleOf("category_id" to "12") }
        screenHost.supportFragmentManager.beginTransaction().add(android.R.id.content, restaurant).commitNow()
        idleUntil { restaurant.adapter.itemCount == 3 }
        assertEquals(listOf(101L, 102L, 103L), restaurant.adapter.currentList.map { (it as Product).id })

        val got = mutableListOf<Any?>()
        // Index 1 resumes the continuation with a success.
        MultiActionLambda(Continuation<Unit>(EmptyCoroutineContext) { got += it.isSuccess }, 1)("x")
        assertEquals(listOf(true), got)
    }

    @Test fun frameCallbackRemovalAndLibraryBranches() {
        var frames = 0
        val callback = Choreographer.FrameCallback { frames++ }
        t0.C_2.e.postFrameCallback(callback)
        MultiActionLambda(callback, 6)(null)
        // The callback is removed before any frame runs, so 100 ms of looper time produces no
        // frame.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertEquals(0, frames)

        val descriptor = buildClassSerialDescriptor("kotlinx.serialization.Polymorphic") {
            // Index 19 adds the "type" and "value" elements to the descriptor being built.
            MultiActionLambda(yf.c_2(yf.c_2.BaseClass(Product::class), listOf()), 19)(this)
        }
        assertEquals(listOf("type", "value"), (0 until descriptor.elementsCount).map { descriptor.getElementName(it) })
        assertEquals("kotlinx.serialization.Polymorphic<Product>", descriptor.getElementDescriptor(1).serialName)

        val node = D0.H_2()
        val sink = T.w_2().also { MultiActionLambda(it, 8)(node) }
        assertEquals(4 to listOf<Any?>(node), node.flags to sink.nodes)
    }
}
