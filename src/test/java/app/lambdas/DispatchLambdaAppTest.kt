package app.lambdas

import activities.BaseActivity
import com.google.firebase.analytics.FirebaseAnalytics
import android.graphics.Color
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.elmerio.features.hostStoreFragment.views.AppAdsView
import com.elmerio.features.store.productOptions.ProductOptionSheetFragment
import com.elmerio.features.store.productOptions.subControllers.SelectColorBottomSheetFragment
import com.elmerio.models.AdModel
import com.elmerio.models.Product
import com.elmerio.views.widgets.ElmerioIcons
import com.google.android.gms.tasks.Tasks
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.google.gson.Gson
import common.InstallManager
import databinding.ProductOptionSheetBinding
import inappupdate.InstallCallback
import inappupdate.InstallResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import productviews.ProductCardView
import productviews.ProductListItemView
import shared.InstallListenerHolder

class UpdateTestActivity : BaseActivity()

@RunWith(RobolectricTestRunner::class)
class DispatchLambdaAppTest {
    private val activity = Robolectric.buildActivity(UpdateTestActivity::class.java).setup().get()

    private fun update(fake: FakeAppUpdateManager): Boolean {
        val callback = InstallCallback(fake)
        val task = Tasks.forResult(InstallResult(fake.appUpdateInfo.result, fake))
        DispatchLambda(InstallManager(activity), callback, task, 0).invoke(null)
        return callback.listenerRegistry.listeners.contains(InstallListenerHolder.listener)
    }

    @Test fun inAppUpdateStartsTheFlexibleFlowWithAListenerOrNothing() {
        InstallListenerHolder.listener = null
        val none = FakeAppUpdateManager(activity)
        assertFalse(update(none))
        assertFalse(none.isConfirmationDialogVisible || none.isImmediateFlowVisible)
        val fake = FakeAppUpdateManager(activity).apply { setUpdateAvailable(5) }
        assertTrue(update(fake))
        assertTrue(fake.isConfirmationDialogVisible)
        fake.userAcceptsUpdate(); fake.downloadStarts(); fake.downloadCompletes()
        assertTrue(fake.isInstallSplashScreenVisible)
        assertNull(InstallListenerHolder.listener)
    }

    @Test fun addToCartTracksThenCallsBack() {
        val card = ProductCardView(activity)
        var got: Pair<Long, String?>? = null
        card.argOnAddToCartClick = { id, type -> got = id to type }
        DispatchLambda(card, Product(5, type = "simple"), ElmerioIcons(activity), 6).invoke(card)
        assertEquals(5L to "simple", got)
        val row = ProductListItemView(activity)
        DispatchLambda(row, Product(6), ElmerioIcons(activity), 7).invoke(row)
        assertEquals(listOf(5L, 6L), FirebaseAnalytics.getInstance(activity).events.takeLast(2).map { it.second!!.getLong("item_id") })
    }

    private fun show(f: DialogFragment): DialogFragment {
        f.show(activity.supportFragmentManager, f.javaClass.name)
        activity.supportFragmentManager.executePendingTransactions()
        return f
    }

    private fun isShown(f: Fragment): Boolean {
        activity.supportFragmentManager.executePendingTransactions()
        return activity.supportFragmentManager.findFragmentByTag(f.javaClass.name) != null
    }

    @Test fun pickingAColourSelectsItAndClosesTheSheet() {
        val options = show(ProductOptionSheetFragment()) as ProductOptionSheetFragment
        val colors = show(SelectColorBottomSheetFragment())
        DispatchLambda(options, 7L, colors, 8).invoke("#FF0000")
        assertEquals(Color.RED, (options.binding as ProductOptionSheetBinding).productOptionsView.selectedColors[7L])
        assertFalse(isShown(colors))
    }

    @Test fun closingAnAdMarksTheAdShownOnThatPage() {
        val prefs = activity.getSharedPreferences(activity.packageName + "_preferences", 0)
        val ads = listOf(AdModel(1, arrayListOf("home"), null, arrayListOf()), AdModel(2, arrayListOf("cart"), null, arrayListOf()))
        prefs.edit().putString("app_ads", ads.joinToString("‚‗‚") { Gson().toJson(it) }).commit()
        val view = AppAdsView(activity)
        var closed = false
        view.onAdClosed = { closed = true }
        val container = LinearLayoutCompat(activity)
        DispatchLambda(view, AdModel(2, arrayListOf("cart"), "cart"), container, 18).invoke(view)
        assertEquals(listOf(emptyList(), listOf("cart")), view.adsShared.loadAds().map { it.closeIn })
        assertTrue(closed)
        assertEquals(View.GONE, container.visibility)
    }
}
