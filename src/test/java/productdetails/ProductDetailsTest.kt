package productdetails

import actions.Action
import android.content.Context
import android.net.*
import android.os.*
import android.view.View
import androidx.appcompat.app.*
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import androidx.navigation.*
import com.elmerio.App
import com.elmerio.R
import com.elmerio.bases.BaseViewModel
import com.elmerio.domain.responseHandler.ApplicationError
import com.elmerio.features.store.productDetails.*
import com.elmerio.models.*
import kotlinx.coroutines.*
import messages.*
import okhttp3.mockwebserver.*
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import server.StoreDispatcher

/** From now on the requests whose path holds part go to the dispatcher as before, then are answered 500 (body "Server down"); gives the dispatcher it had. */
fun MockWebServer.failOn(part: String): Dispatcher = dispatcher.also { store ->
    dispatcher = object : Dispatcher() {
        // The earlier dispatcher still runs, so the recording wrapper keeps logging failed
        // requests; only the response is replaced.
        override fun dispatch(request: RecordedRequest) = store.dispatch(request).let { if (part in request.path!!) MockResponse().setResponseCode(500).setBody("Server down") else it }
    }
}

/** The store stand-in with the requests it was sent, the main looper run until a condition holds, and recorded navigation. */
@RunWith(RobolectricTestRunner::class)
abstract class ServerTest {
    /**
     * Synchronized because the dispatcher adds from MockWebServer's threads while the test thread
     * reads.
     */
    val requests = java.util.Collections.synchronizedList(mutableListOf<String>())
    val bodies = java.util.Collections.synchronizedList(mutableListOf<String>())
    val server = MockWebServer().apply {
        val store = StoreDispatcher()
        dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = store.dispatch(request).also {
                // The body is cloned so reading it does not drain the request's buffer.
                bodies += request.body.clone().readUtf8(); requests += "${request.method} ${request.path}"
            }
        }
    }
    val app get() = RuntimeEnvironment.getApplication() as App
    val navs = mutableListOf<Pair<Int, Bundle?>>()

    @Before fun startServer() {
        // Port 0 takes any free port; the base URL is set afterwards because url() needs that
        // port.
        server.start(java.net.InetAddress.getByName("127.0.0.1"), 0)
        app.component.baseUrlPreferences.baseUrl = server.url("/").toString()
    }

    @After fun stopServer() = server.shutdown()

    fun failOn(part: String) = server.failOn(part)

    /**
     * Runs the main looper every 5 ms until the condition holds or 15 s pass; the final assert
     * fails if it still does not hold.
     */
    fun waitFor(what: () -> Boolean) {
        val end = System.currentTimeMillis() + 15000
        while (!what() && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(5) }
        assertTrue(what())
    }

    /**
     * Collects in viewModelScope, so the list grows in the background until that scope is
     * cancelled.
     */
    fun BaseViewModel.record() = mutableListOf<Action>().also { list -> viewModelScope.launch { actions.collect { list += it } } }

    /**
     * With no active network info the app treats the device as offline.
     */
    fun offline() = shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(null)

    class Host : activities.BaseActivity()

    fun activity(): AppCompatActivity = Robolectric.buildActivity(Host::class.java).setup().get()

    /**
     * Only navigate(resId, args) is recorded; other overloads are not overridden.
     */
    fun recordNavigation(view: View) = Navigation.setViewNavController(view, object : NavController(view.context) {
        override fun navigate(resId: Int, args: Bundle?) { navs += resId to args }
    })
}

class ProductDetailsTest : ServerTest() {
    private fun viewModel() = ProductDetailsViewModel(app.component.commentRepository, app.component.languageWords)

    @Test fun loadFetchesExtrasOnFirstLoadOnlyAndAPrizeAlone() {
        val vm = viewModel()
        val events = vm.record()
        vm.loadProduct(1)
        // Details plus three extras make four events.
        waitFor { events.size == 4 }
        // Sorted because the four requests run at once and arrive in any order.
        assertEquals(listOf("GET /products/1", "GET /products/1/custom_fields", "GET /products/1/may_you_like", "GET /products/1/offers?price=10.0&with_extras=false"),
            requests.sorted())
        assertTrue(events[0] is GetProductDetails)
        assertEquals(listOf(GetCustomFields(arrayListOf(CustomField("origin", "Origin", "Brazil"))), GetProductOffers(arrayListOf(OfferModel(1, 10.0), OfferModel(3, 27.0)))),
            events.filter { it is GetCustomFields || it is GetProductOffers }.sortedBy { it.javaClass.name })
        requests.clear()
        // A reload skips may_you_like: three more requests, seven events in all.
        vm.loadProduct(1, isReload = true)
        waitFor { events.size == 7 }
        assertEquals(listOf("GET /products/1", "GET /products/1/custom_fields", "GET /products/1/offers?price=10.0&with_extras=false"), requests.sorted())
        val prize = LoyaltyPrize(id = 7)
        // A response with no details and a prize gives only GetLoyaltyPrize.
        ProductDetailsLoadedHandler(vm, false, false, 1)(ProductDetailsResponseModel(null, prize))
        waitFor { events.size == 8 }
        assertEquals(GetLoyaltyPrize(prize), events.last())
    }

    @Test fun wishlistFeedbackAndErrors() {
        app.component.languageWords.mobileApp.strings += mapOf("add_to_wishlist" to "Added", "remove_from_wishlist" to "Removed")
        val vm = viewModel()
        val events = vm.record()
        vm.product = ProductDetails(2)
        vm.updateWishlist(true); waitFor { events.size == 1 }
        vm.updateWishlist(false); waitFor { events.size == 2 }
        assertEquals(setOf(ShowMessageEvent("Added"), ShowMessageEvent("Removed")), events.toSet())
        // The wishlist update for product 99 fails, and the state is sent back as false.
        vm.product = ProductDetails(99)
        vm.updateWishlist(true); waitFor { events.size == 3 }
        assertEquals(WishlistStateEvent(false), events[2])
        val error = ApplicationError(RuntimeException("down"))
        runBlocking { ApplicationErrorHandler(vm)(error) }
        waitFor { events.size == 5 }
        // A failure dismisses the loading before showing the error.
        assertEquals(listOf(DismissLoadingEvent, ShowErrorEvent(error)), events.drop(3))
    }

    private fun fragment(): ProductDetailsFragment {
        val fragment = ProductDetailsFragment().apply { arguments = bundleOf("product_id" to 1L) }
        activity().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // The four requests of a first load, as loadProduct makes.
        waitFor { fragment.product.id == 1L && requests.size == 4 }
        requests.clear(); bodies.clear()
        recordNavigation(fragment.requireView())
        return fragment
    }

    @Test fun answerFileIsUploadedWithProgressThenListenersRun() {
        val f = fragment()
        val calls = mutableListOf<Any?>()
        f.listeners.apply { onOptionChanged = { v, _ -> calls += v }; onFileUploaded = { file, _, id -> calls += "${file.name} $id" }; onDataChanged = { calls += "data" } }
        val picked = Uri.parse("content://picker/answer.txt")
        val gone = Uri.parse("content://picker/gone")
        shadowOf(app.contentResolver).apply {
            registerInputStream(picked, "my answer".byteInputStream())
            // Opening this uri throws FileNotFoundException.
            registerInputStreamSupplier(gone) { throw java.io.FileNotFoundException() }
        }
        runBlocking { ProductFileUploadCoroutine(f, picked)(this) }
        // Progress reaches 100, then the upload with id 1, then the data change.
        assertEquals(listOf(100, "answer.txt 1", "data"), calls)
        assertEquals(listOf("POST /products/1/answer_file"), requests)
        assertEquals("/uploads/1/answer.txt", f.viewModel().answerUrl)
        assertTrue(bodies[0].contains("my answer"))
        runBlocking { ProductFileUploadCoroutine(f, gone)(this) }
        // The unreadable uri adds no call and no request.
        assertEquals(3, calls.size); assertEquals(1, requests.size)
    }
}
