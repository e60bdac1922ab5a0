package app.lambdas2

import android.content.Context
import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import app.databinding.SearchPageBinding
import app.lambdas.UpdateTestActivity
import com.elmerio.App
import com.elmerio.R
import com.elmerio.features.mainActivity.MainActivity
import com.elmerio.features.menuTheme.branches.BranchesFragment
import com.elmerio.features.store.search.SearchViewModel
import com.elmerio.features.store.selectCurrency.SelectCurrencySheetFragment
import com.elmerio.features.store.selectLanguage.SelectLanguageSheetFragment
import com.elmerio.models.BaseModel
import com.elmerio.models.ProductsCategory
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import state.LoadingState
import java.math.BigInteger
import java.time.Instant

@RunWith(RobolectricTestRunner::class)
class SwitchLambdaTest {
    private fun bytes(vararg b: Int) = ByteArray(b.size) { b[it].toByte() }

    @Test fun searchResultsAndLoading() {
        val vm = SearchViewModel().apply { pagination = BaseModel.Pagination(currentPage = 3); isLoading = true }
        SearchResultHandler(vm)(ProductsCategory())
        assertEquals(BaseModel.Pagination() to SearchResults(ArrayList(), ArrayList<Any>()), vm.pagination to vm.state.value)
        SwitchLambda(vm, 0)()
        assertEquals(false to LoadingState(false), vm.isLoading to vm.state.value)
    }

    @Test fun hideSearchKeyboardWaitsHalfASecond() {
        val activity = Robolectric.buildActivity(UpdateTestActivity::class.java).setup().get()
        val binding = SearchPageBinding.inflate(activity.layoutInflater, null, false).also { activity.setContentView(it.root) }
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(binding.content.header.toolbar.searchBar.etSearch, 0)
        val start = System.nanoTime()
        runBlocking { HideSearchKeyboardAction(binding)(this) }
        assertTrue(System.nanoTime() - start >= 500_000_000L)
        assertFalse(shadowOf(imm).isSoftInputVisible)
    }

    @Test fun argumentReadersAndAddBranch() {
        val list = arrayListOf(Bundle().apply { putString("code", "SAR") })
        assertEquals(list, SwitchLambda(SelectCurrencySheetFragment().apply { arguments = bundleOf("currency_list" to list) }, 17)())
        assertEquals(true, SwitchLambda(SelectLanguageSheetFragment().apply { arguments = bundleOf("from_settings" to true) }, 23)())
        assertNull(SwitchLambda(SelectLanguageSheetFragment(), 23)())

        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        val branches = BranchesFragment().also { host.childFragmentManager.beginTransaction().add(it, "b").commitNow() }
        SwitchLambda(branches, 22)()
        assertEquals(R.id.loginFragment, host.navController.currentDestination?.id)
        activity.component().userPreferences.userId = 7
        SwitchLambda(branches, 22)()
        assertEquals(BranchesFragment.ACTION_BRANCH_FORM, shadowOf(activity).nextStartedActivityForResult.intent.action)
    }

    private fun MainActivity.component() = (application as App).component

    @Test fun asn1Reading() {
        val logger = i5.Logger()
        assertEquals(BigInteger.valueOf(128), SwitchLambda(i5.d_2(bytes(0, 0x80), logger), 9)())
        assertEquals(listOf("ASN1Integer: Needlessly long format"), logger.lines)
        assertEquals(Instant.parse("2025-01-01T12:00:00Z"), SwitchLambda(i5.l_2("250101120000Z".toByteArray()), 15)())
        assertEquals(true, SwitchLambda(i5.b_2(j5.c_2(bytes(0, 1))), 8)())
        val truncated = runCatching { SwitchLambda(i5.d_2(ByteArray(0), logger), 9)() }.exceptionOrNull()
        assertTrue(truncated is IllegalStateException && truncated.cause is ArrayIndexOutOfBoundsException)
        val two = BigInteger.TWO
        assertEquals(two.pow(64) + two * two.pow(32) + BigInteger.valueOf(3), SwitchLambda(h4.g_2(1, 2, 3), 3)())
        assertEquals("CA", SwitchLambda(i5.f_2(j5.c_2("CA".toByteArray())), 12)())
    }

    @Test fun certificateExtensionsAreFoundAndRead() {
        // TBS fields: INTEGER 5, then [3] { SEQUENCE { SEQUENCE { OID 2.5.29.19 } } }
        val ext = bytes(0x30, 0x07, 0x30, 0x05, 0x06, 0x03, 0x55, 0x1d, 0x13)
        val tbs = i5.k_2(j5.c_2(bytes(0x02, 0x01, 0x05, 0xa3, ext.size) + ext), i5.Logger())
        val extensions = SwitchLambda(m5.g_2(tbs), -1)() as m5.f_2
        val list = SwitchLambda(extensions, 28)() as List<m5.d_2>
        val oid = list.single().seq.c().single() as i5.i
        assertEquals("2.5.29.19", SwitchLambda(oid, 11)())
    }
}
