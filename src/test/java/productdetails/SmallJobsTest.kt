package productdetails

import actions.Action
import androidx.fragment.app.Fragment
import androidx.lifecycle.*
import androidx.lifecycle.viewmodel.*
import app.lambda.*
import app.orders.events.*
import com.elmerio.bases.BaseViewModel
import com.elmerio.domain.responseHandler.ApplicationError
import com.elmerio.features.store.orderDetails.OrderDetailsViewModel
import com.elmerio.models.*
import kotlinx.coroutines.flow.*
import kotlinx.coroutines.*
import loyalty.*
import messages.ShowErrorEvent
import org.junit.Assert.*
import org.junit.*
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import selroRio.*

@RunWith(RobolectricTestRunner::class)
class SmallJobsTest {
    // The first action within 200 ms, or null.
    private fun BaseViewModel.next(): Action? = runBlocking { withTimeoutOrNull(200) { actions.first() } }

    @Test fun orderDetailsErrorHandlersSendShowErrorEvent() = runBlocking {
        val vm = OrderDetailsViewModel()
        val error = ApplicationError(RuntimeException("x"))
        listOf(OrderDetailsErrorCollector(vm), OrderDetailsErrorReporter(vm), OrderDetailsFailureCollector(vm)).forEach {
            it(error); assertEquals(ShowErrorEvent(error), vm.next())
        }
    }

    @Test fun viewModelStoreAccessGivesStoreOrExtrasAndCreatesTheOwnerOnce() {
        val extras = MutableCreationExtras()
        var created = 0
        val owners = listOf<ViewModelStoreOwner>(object : ViewModelStoreOwner, HasDefaultViewModelProviderFactory {
            val store = ViewModelStore()
            override fun getViewModelStore() = store
            override fun getDefaultViewModelProviderFactory() = ViewModelProvider.NewInstanceFactory()
            override fun getDefaultViewModelCreationExtras(): CreationExtras = extras
        }, object : ViewModelStoreOwner { val store = ViewModelStore(); override fun getViewModelStore() = store })
        for (owner in owners) {
            // Counts how often the owner is actually created.
            val lazyOwner = lazy { created++; owner }
            val noExtras = if (owner is HasDefaultViewModelProviderFactory) extras else CreationExtras.Empty
            // Kinds -1 to 30 cover both sides of 0..28; only even kinds in that range give the
            // store, the rest give the extras, or CreationExtras.Empty for an owner without a
            // default factory.
            for (kind in -1..30) {
                val expected = if (kind in 0..28 && kind % 2 == 0) owner.viewModelStore else noExtras
                assertSame(expected, ViewModelStoreLambda(lazyOwner, kind)()); assertSame(expected, ViewModelStoreAccessor(lazyOwner, kind)())
            }
        }
        // One creation per owner, though each lazy is read 64 times.
        assertEquals(2, created)
        val fragment = Fragment()
        assertSame(fragment, FragmentProvider(fragment, 3)())
        var runs = 0
        // Kind 9 runs the block and returns true, which is how runs reaches 1; kind 25 returns the
        // block's own value.
        assertEquals(true, ViewModelOwnerProvider({ runs++; "x" }, 9)()); assertEquals("x", ViewModelOwnerProvider({ "x" }, 25)())
        assertSame(owners[1], ViewModelOwnerProvider({ owners[1] }, 0)()); assertEquals(1, runs)
    }
}
