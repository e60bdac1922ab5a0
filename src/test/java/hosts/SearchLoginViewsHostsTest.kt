package hosts

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.NavHostFragment
import app.databinding.StepperBinding
import app.dialogs.ConfirmSheetHolder
import app.holders.ActionHolder
import app.holders.PromptHolder
import app.holders.ToggleHolder
import app.section.ExpandableSection
import app.sheets.ResultSheetHolder
import app.sheets.StatusSheetHolder
import barcode.ArticleData
import com.elmerio.App
import com.elmerio.R
import com.elmerio.features.authentication.registerNewUser.RegisterNewUserFragment
import com.elmerio.features.mainActivity.MainActivity
import com.elmerio.features.store.qrCode.QrCodeFragment
import com.elmerio.features.store.search.SearchFragment
import com.elmerio.views.CartTotalView
import com.elmerio.views.CustomToast
import com.elmerio.views.TagView
import components.ClickHandlerRow
import components.DelayedActionView
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import productdetails.failOn
import productviews.ProductListItemView
import server.StoreDispatcher
import stepper.StepperStep
import java.time.Duration
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class SearchLoginViewsHostsTest {
    /**
     * JUnit makes one instance per test, so each test gets its own server, which tearDown stops.
     */
    private val server = StoreDispatcher.start()
    private val app get() = RuntimeEnvironment.getApplication() as App
    private val looper get() = shadowOf(Looper.getMainLooper())
    private val activity by lazy { Robolectric.buildActivity(MainActivity::class.java).setup().get() }
    private val nav by lazy { (activity.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment).navController }
    private val screen get() = activity.supportFragmentManager.findFragmentById(R.id.navHostFragment)!!.childFragmentManager.primaryNavigationFragment

    /**
     * Set before the lazy activity is created so every request goes to this server.
     */
    @Before fun setUp() { app.component.baseUrlPreferences.baseUrl = server.url("/").toString() }

    @After fun tearDown() = server.shutdown()

    private fun idleUntil(done: () -> Boolean) {
        // Tries up to 500 rounds 10 ms apart, about 5 s. A timeout returns quietly and leaves the
        // next assertion to fail.
        for (i in 1..500) { looper.idle(); if (done()) return; Thread.sleep(10) }
    }

    /**
     * A 200dp-tall screen fits few rows, so the list's end shows and the next page loads.
     */
    @Config(qualifiers = "h200dp")
    @Test fun searchShowsPagesARowOpensOrAddsToTheCartAndErrorsShow() {
        nav.navigate(R.id.searchFragment)
        idleUntil { screen is SearchFragment }
        val search = screen as SearchFragment
        val list = search.binding!!.content.rvProducts
        fun rows() = (0 until list.childCount).map { list.getChildAt(it) as ProductListItemView }
        val etSearch = search.binding!!.content.header.toolbar.searchBar.etSearch
        fun submit(text: String) { etSearch.setText(text); etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH) }
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // The keyboard is shown first so the later check proves searching hid it.
        imm.showSoftInput(etSearch, 0)
        submit("")
        idleUntil { search.viewModel.state.value != null }
        submit("latte")
        // The page and the end of its loading are both set before the screen's collector runs again: the page still shows.
        search.viewModel.viewModelScope.launch { idleUntil { !search.viewModel.isLoading } }
        idleUntil { list.childCount == 3 }
        // Page 1 fills two rows; the list's end then shows, and page 2 follows.
        assertEquals(listOf("Iced latte", "Latte macchiato", "Latte"), rows().map { it.nameView.text.toString() })
        // takeRequest with a zero wait returns null once no request is queued, which ends the
        // sequence.
        assertEquals(listOf("q=&page=1", "q=latte&page=1", "q=latte&page=2"),
            generateSequence { server.takeRequest(0, TimeUnit.SECONDS)?.path }.filter { "search" in it }.map { it.substringAfter('?') }.toList())
        // The keyboard hides after a delay, so idle for 500 ms before checking it.
        looper.idleFor(Duration.ofMillis(500))
        assertFalse(shadowOf(imm).isSoftInputVisible)
        rows()[2].cartIcon.performClick()
        idleUntil { ShadowToast.getTextOfLatestToast() != null }
        // Waits up to 5 s per request until the cart request comes in.
        assertEquals("{\"product_id\":2,\"quantity\":1}" to "1 x Latte added to the cart",
            generateSequence { server.takeRequest(5, TimeUnit.SECONDS) }.first { it.path == "/cart/items" }.body.readUtf8() to ShadowToast.getTextOfLatestToast())
        // A new text whose page 1 fills as many rows as the shown ones gets its next page all the same, to the list's end.
        submit("cake")
        idleUntil { rows().size == 2 }
        submit("a")
        idleUntil { rows().size == 4 }
        // A new text that fails leaves the shown text's rows, whose next page follows at the end.
        server.failOn("q=cake")
        submit("cake")
        idleUntil { ShadowToast.shownToastCount() == 2 }
        assertEquals("HTTP 500: Server down", ShadowToast.getTextOfLatestToast())
        list.scrollBy(0, 1000)
        // Scrolling to the end asks for page 3 of "a", bringing the list to five items.
        idleUntil { search.adapter.itemCount == 5 }
        assertEquals(listOf("q=cake&page=1", "q=a&page=1", "q=a&page=2", "q=cake&page=1", "q=a&page=3"),
            generateSequence { server.takeRequest(0, TimeUnit.SECONDS)?.path }.filter { "search" in it }.map { it.substringAfter('?') }.toList())
        // The same text sent twice: only the later search's pages show, each once.
        submit("latte"); submit("latte")
        idleUntil { search.viewModel.pagination.isLast && !search.viewModel.isLoading }
        // Only the later search's results remain, each product once.
        assertEquals(listOf(102L, 103L, 2L), search.adapter.products.map { it.id })
        assertEquals(listOf("q=latte&page=1", "q=latte&page=1", "q=latte&page=2"),
            generateSequence { server.takeRequest(0, TimeUnit.SECONDS)?.path }.filter { "search" in it }.map { it.substringAfter('?') }.toList())
        rows()[0].performClick()
        assertEquals(R.id.productDetailsFragment19 to 102L, nav.currentDestination!!.id to nav.currentBackStackEntry!!.arguments!!.getLong("product_id"))
    }

    @Test fun forgotPasswordOpensItsScreen() {
        nav.navigate(R.id.loginFragment)
        idleUntil { screen?.view != null }
        screen!!.requireView().findViewById<View>(R.id.forgetPasswordView).performClick()
        assertEquals(R.id.forgetFragment, nav.currentDestination!!.id)
    }

    @Test fun aRefusedCameraOffersSettingsAndAScannedCodeReachesItsResult() {
        val qr = QrCodeFragment().also { activity.supportFragmentManager.beginTransaction().add(android.R.id.content, it).commitNow() }
        // Adding the screen asks for a permission. Denying it makes the dialog offer settings.
        val request = shadowOf(activity).lastRequestedPermission
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        looper.idle()
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", shadowOf(activity).nextStartedActivity.action)
        fun code(value: String) = object : ArticleData {
            override fun getCorners() = null
            override fun getBoundingBox() = null
            override fun getRawValue() = value
            override fun getValueType() = 0
            override fun getFormat() = 0
        }
        // Of the three codes, the screen shows the second: neither the blank one nor the one after
        // it.
        qr.analyze(listOf(code(" "), code("https://shop.example/p/7"), code("other")))
        looper.idle()
        assertEquals("https://shop.example/p/7", (qr.requireView() as TextView).text.toString())
    }

    @Test fun eachViewsOrHoldersClickRunsItsAction() {
        val calls = mutableListOf<String>()
        fun button() = View(activity)
        val views = listOf(
            TagView(activity).apply { onTagItemClick = { calls += "tag" } },
            CartTotalView(activity).apply { onTap = { calls += "cart" } },
            ClickHandlerRow(activity).apply { onClick = { calls += "row" } },
            button().also { ExpandableSection(it).onAction = { calls += "section" } },
            button().also { ActionHolder(it).onAction = { calls += "action" } },
            button().also { ToggleHolder(it).onToggle = { on -> calls += "toggle $on" } },
            button().also { PromptHolder(it).onSubmit = { calls += "prompt" } },
            button().also { ResultSheetHolder(it).onDone = { calls += "result" } },
            button().also { StatusSheetHolder(it).onDone = { calls += "status" } },
            button().also { ConfirmSheetHolder(it).onConfirm = { calls += "confirm" } },
            DelayedActionView(activity).apply { onAction = { calls += "delayed" } })
        views.forEach { it.performClick() }
        // The delayed view has not fired yet. It runs only once its delay passes.
        assertEquals(listOf("tag", "cart", "row", "section", "action", "toggle true", "prompt", "result", "status", "confirm"), calls)
        looper.idleFor(Duration.ofMillis(500))
        assertEquals("delayed", calls.last())

        val toast = CustomToast(activity).also { activity.findViewById<FrameLayout>(android.R.id.content).addView(it) }
        toast.performClick()
        looper.idle()
        // Tapping the toast removes it from its parent.
        assertEquals(null, toast.parent)

        val register = RegisterNewUserFragment().also { activity.supportFragmentManager.beginTransaction().add(android.R.id.content, it).commitNow() }
        val form = register.binding!!
        form.privacyView.performClick()
        assertEquals(Intent.ACTION_VIEW, shadowOf(app).nextStartedActivity.action)
        form.phoneView.numberInput.onEditorAction(EditorInfo.IME_ACTION_DONE)
        // Pressing done with no phone number shows the error.
        assertEquals(View.VISIBLE, form.errorView.visibility)

        val stepper = StepperBinding.inflate(activity.layoutInflater, null, false)
        activity.setContentView(stepper.root)
        looper.idle()
        stepper.motionLayout.performClick()
        // MotionLayout moves on while drawn.
        val canvas = android.graphics.Canvas(android.graphics.Bitmap.createBitmap(320, 200, android.graphics.Bitmap.Config.ARGB_8888))
        // 12 frames 50 ms apart give the transition about 600 ms to finish.
        repeat(12) { Thread.sleep(50); stepper.root.draw(canvas); looper.idle() }
        assertEquals(R.id.step_1_frame to R.id.step_2_frame, stepper.motionLayout.currentState to stepper.stepperMotionLayout.currentState)
        assertEquals(StepperStep.STEP_1, stepper.currentStep.step)
    }
}
