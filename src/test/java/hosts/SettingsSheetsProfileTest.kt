package hosts

import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import bradaDex.ProfileHeaderViewHolder
import com.elmerio.App
import com.elmerio.R
import com.elmerio.bases.SheetFragment
import com.elmerio.features.authentication.singupSuccessDialog.SignupSuccessBottomSheetFragment
import com.elmerio.features.hostStoreFragment.paymentDisableDialog.PaymentDisableSheetFragment
import com.elmerio.features.store.cart.subControllers.DeleteCartProductSheetFragment
import com.elmerio.features.store.cart.subControllers.SpecialPriceSheetFragment
import com.elmerio.features.store.orderDetails.subControllers.CancelOrderSheetFragment
import com.elmerio.features.store.orderDetails.subControllers.OrderOptionDetailsSheetFragment
import com.elmerio.features.store.paymentSheetFragment.PaymentSheetFragment
import com.elmerio.features.store.selectCurrency.SelectCurrencySheetFragment
import com.elmerio.features.store.selectLanguage.SelectLanguageSheetFragment
import com.elmerio.features.store.settings.subControllers.SettingsCurrencySheetFragment
import com.elmerio.features.store.settings.subControllers.SettingsLanguageSheetFragment
import com.elmerio.features.store.settings.subControllers.SettingsOptionsSheetFragment
import com.elmerio.models.OrderProduct
import com.elmerio.models.Product
import com.elmerio.models.StoreAbout
import com.elmerio.models.appArchitecture.SchemaModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import preferences.CurrencyProvider
import preferences.UserCurrency
import productdetails.ServerTest

@RunWith(RobolectricTestRunner::class)
class SettingsSheetsProfileTest {
    /**
     * setup() runs the activity through create, start and resume, so the sheets below can be shown
     * with showNow.
     */
    private val screen = Robolectric.buildActivity(ServerTest.Host::class.java).setup().get()
    private val app get() = RuntimeEnvironment.getApplication() as App

    /**
     * Arguments are set before showNow because the sheet reads them while it is created; showNow
     * commits at once, so the sheet's view exists when this returns.
     */
    private fun <F : DialogFragment> show(sheet: F, vararg args: Pair<String, Any?>) = sheet.apply {
        arguments = bundleOf(*args)
        showNow(screen.supportFragmentManager, null)
    }

    /**
     * Throws ClassCastException if the sheet's root view is not a ViewGroup.
     */
    private fun View.rows() = this as ViewGroup

    private val nav by lazy { mainNavHost() }

    /**
     * Idling the main looper first lets a dismiss posted by a click finish; without it a sheet
     * that closed would still report isAdded.
     */
    private fun closed(sheet: DialogFragment): Boolean {
        shadowOf(Looper.getMainLooper()).idle()
        return !sheet.isAdded
    }

    @Test fun currencyLanguageAndStoreAboutChosenInTheirSheets() {
        // Two currencies are saved before the sheet opens, so row 1 is USD, the one the check
        // further down expects.
        app.component.schemaPreferences.save(SchemaModel(currencies = listOf(SchemaModel.Currency("SAR", "SR"), SchemaModel.Currency("USD", "$"))))
        val currency = nav.open<SettingsCurrencySheetFragment>(R.id.settingsCurrencySheetFragment)
        currency.requireView().rows().getChildAt(1).performClick()
        val languages = arrayListOf(SchemaModel.Supported(true, "ar"), SchemaModel.Supported(false, "en"))
        val language = nav.open<SettingsLanguageSheetFragment>(R.id.settingsLanguageSheetFragment, "language_list" to languages)
        // The language rows keep the order of the list they were given.
        assertEquals(listOf("ar", "en"), (0..1).map { (language.requireView().rows().getChildAt(it) as TextView).text.toString() })
        language.requireView().rows().getChildAt(1).performClick()
        assertEquals(true to true, closed(currency) to closed(language))
        assertEquals(listOf("USD", "$", "en"), listOf(CurrencyProvider(app).currentCode(), UserCurrency(app).getCurrency(), app.component.languagePreferences.language.isoCode))

        val chosen = mutableListOf<String?>()
        val about = nav.open<SettingsOptionsSheetFragment>(R.id.settingsOptionsSheetFragment, "parent_store_about" to StoreAbout(type = StoreAbout.ContactType.Pages),
            "store_about_list" to arrayListOf(StoreAbout(name = "FAQ", url = "https://s/p"), StoreAbout(name = "Terms", url = "https://s/p")))
        // The listener is set before the looper runs and the rows are bound; row 1 is "Terms".
        about.onPagesSelected = { chosen += it.name }
        shadowOf(Looper.getMainLooper()).idle()
        about.requireView().rows().getChildAt(1).performClick()
        assertEquals(listOf("Terms"), chosen)

        val list = arrayListOf(Bundle().apply { putString("code", "SAR") })
        // The sheet exposes the very list it was given.
        assertEquals(list, show(SelectCurrencySheetFragment(), "currency_list" to list).currencies)
        assertEquals(true, show(SelectLanguageSheetFragment(), "from_settings" to true).fromSettings)
    }

    @Test fun paymentLoadingShowsOnItsRefreshLayout() {
        val payment = show(PaymentSheetFragment())
        val refresh = payment.binding!!.swipeRefreshLayout
        // Loading both enables the refresh layout and shows its spinner; clearing it turns both
        // off.
        payment.loading.value = true
        assertEquals(true to true, refresh.isEnabled to refresh.isRefreshing)
        payment.loading.value = false
        assertEquals(false to false, refresh.isEnabled to refresh.isRefreshing)
    }

    @Test fun eachSheetsButton() {
        var runs = 0
        val order = { OrderOptionDetailsSheetFragment().apply { products = listOf(OrderProduct(1, "Mug", Product(3))) } }
        // Only three sheets count runs; SpecialPriceSheetFragment is the one that stays open after
        // its button, the last false below.
        val sheets = listOf(PaymentDisableSheetFragment(), CancelOrderSheetFragment(), order(), SignupSuccessBottomSheetFragment().apply { onAction = { runs++ } },
            DeleteCartProductSheetFragment().apply { onAction = { runs++ } }, SpecialPriceSheetFragment().apply { onAction = { runs++ } })
        for (sheet in sheets) {
            show(sheet)
            // The button is taken to be the root's last child; a root that is not a ViewGroup is
            // clicked itself.
            val button = sheet.requireView().let { if (it is ViewGroup) it.getChildAt(it.childCount - 1) else it }
            button.performClick()
        }
        assertEquals(3 to listOf(true, true, true, true, true, false), runs to sheets.map { closed(it) })

        val navs = mutableListOf<Long>()
        val products = show(order())
        // The sheet's views live in the dialog window, so the recording NavController goes on the
        // dialog's decor view; it keeps product_id instead of navigating.
        androidx.navigation.Navigation.setViewNavController(products.dialog!!.window!!.decorView, object : androidx.navigation.NavController(screen) {
            override fun navigate(resId: Int, args: Bundle?) { navs += args!!.getLong("product_id") }
        })
        // Lets the RecyclerView lay out its rows before the first one is clicked.
        shadowOf(Looper.getMainLooper()).idle()
        ((products.requireView().rows().getChildAt(0) as RecyclerView).getChildAt(0)).performClick()
        // 3 is the id of Product(3) built by order().
        assertEquals(listOf(3L), navs)
    }

    @Test fun profileHeaderEntries() {
        val calls = mutableListOf<Any?>()
        val header = ProfileHeaderViewHolder(LayoutInflater.from(screen).inflate(R.layout.section_profile_header, FrameLayout(screen), false)).apply {
            onMenuItemClick = { calls += it }; onFirstAction = { calls += "first" }; onSecondAction = { calls += "second" }
        }
        // Both firstActionIcon and firstAction give "first", and both loyaltyEntry and
        // loyaltyPoints give "loyalty"; the id order matches the expected calls.
        for (id in listOf(R.id.loyaltyEntry, R.id.secondAction, R.id.firstActionIcon, R.id.firstAction, R.id.walletEntry, R.id.loyaltyPoints))
            header.itemView.findViewById<View>(id).performClick()
        assertEquals(listOf("loyalty", "second", "first", "first", "wallet", "loyalty"), calls)
    }
}
