package com.elmerio.features.store

import android.os.Looper
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.elmerio.App
import com.elmerio.features.mainActivity.MainActivity
import com.elmerio.features.store.profile.ProfileViewModel
import com.elmerio.features.store.profile.subControllers.DeleteAccountSheetFragment
import com.elmerio.features.store.profile.subControllers.SelectGenderSheetFragment
import com.elmerio.features.store.qrCode.QrCodeFragment
import com.elmerio.features.store.qrCode.QrCodeViewModel
import com.elmerio.features.store.rating.RatingFragment
import com.elmerio.features.store.rating.RatingViewModel
import com.elmerio.features.store.ratingDetails.RatingDetailsFragment
import com.elmerio.features.store.ratingDetails.RatingDetailsViewModel
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.StoreDispatcher

@RunWith(RobolectricTestRunner::class)
class InjectedScreensTest {
    /**
     * JUnit builds a new instance for each test, so every test gets its own server, shut down in
     * tearDown.
     */
    private val server = StoreDispatcher.start()
    private val app get() = RuntimeEnvironment.getApplication() as App

    @Before fun setUp() {
        // Must be set before any activity launches so that every request goes to this server.
        app.component.baseUrlPreferences.baseUrl = server.url("/").toString()
    }

    @After fun tearDown() = server.shutdown()

    private fun launch() = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    /**
     * Without an activity argument, each open launches a new MainActivity.
     */
    private fun <F : Fragment> open(fragment: F, activity: FragmentActivity = launch()): F {
        val manager = activity.supportFragmentManager
        if (fragment is DialogFragment) fragment.showNow(manager, null)
        else manager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // Runs posted main-thread work so injection and view setup are done before the assertions.
        shadowOf(Looper.getMainLooper()).idle()
        return fragment
    }

    private fun close(fragment: Fragment) = fragment.parentFragmentManager.beginTransaction().remove(fragment).commitNow()

    @Test fun injectsOnceOnAttach() {
        val graph = app.component
        // assertSame shows that the fragment holds the graph's own instance.
        assertSame(graph.storeApi, open(RatingFragment()).storeApi)
        assertSame(graph.storeApi, open(DeleteAccountSheetFragment()).storeApi)
        assertSame(graph.storeApi, open(SelectGenderSheetFragment()).storeApi)
        val details = open(RatingDetailsFragment())
        assertSame(graph.storeApi, details.storeApi)
        assertSame(graph.ratingApi, details.ratingApi)
        // One activity is shared so the fragment can be reattached to the same context.
        val activity = launch()
        val qrCode = open(QrCodeFragment(), activity)
        val dependency = qrCode.fragmentDependency
        close(qrCode)
        open(qrCode, activity)
        // Reattaching keeps the first dependency, so injection happens only once.
        assertSame(dependency, qrCode.fragmentDependency)
    }

    @Test fun reattachingToAnotherActivityFails() {
        val rating = open(RatingFragment())
        close(rating)
        // The default argument launches a new activity, and attaching to a different context
        // throws.
        val error = assertThrows(IllegalStateException::class.java) { open(rating) }
        assertEquals("onAttach called multiple times with different Context! Hilt Fragments should not be retained.", error.message)
    }

    @Test fun contextIsTheWrapperWhileAttached() {
        // QrCodeFragment keeps returning its wrapper even after it is detached.
        val kept = open(QrCodeFragment())
        assertTrue(kept.context is FragmentContextWrapper)
        assertSame(kept.contextWrapper, kept.context)
        close(kept)
        assertSame(kept.contextWrapper, kept.context)
        // With this flag added, the sheet opened next returns null as its context after detach.
        app.component.fragmentGetContextFixFlags.add(false)
        val fixed = open(SelectGenderSheetFragment())
        assertSame(fixed.contextWrapper, fixed.context)
        close(fixed)
        assertNull(fixed.context)
    }

    @Test fun viewModelsComeFromTheAppFactory() {
        assertTrue(open(RatingFragment()).getViewModel() is RatingViewModel)
        assertTrue(open(RatingDetailsFragment()).getViewModel() is RatingDetailsViewModel)
        assertTrue(open(QrCodeFragment()).getViewModel() is QrCodeViewModel)
        assertTrue(open(DeleteAccountSheetFragment()).getViewModel() is ProfileViewModel)
    }

    @Test fun inflatedViewsSeeTheWrapper() {
        assertTrue(open(RatingDetailsFragment()).binding!!.root.context is FragmentContextWrapper)
        assertTrue(open(DeleteAccountSheetFragment()).binding!!.root.context is FragmentContextWrapper)
    }
}
