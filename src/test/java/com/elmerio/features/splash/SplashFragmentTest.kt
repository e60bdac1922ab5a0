package com.elmerio.features.splash

import android.app.AlertDialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.preference.PreferenceManager
import android.widget.EditText
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import com.elmerio.App
import com.elmerio.R
import com.elmerio.features.mainActivity.MainActivity
import com.elmerio.models.appArchitecture.AppData
import com.elmerio.models.appArchitecture.SchemaModel
import com.elmerio.models.appArchitecture.SchemaModel.Supported
import com.google.gson.JsonObject
import locales.AppLocales
import model.CacheType
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import server.StoreDispatcher
import splashscreen.ShowErrorLayout
import splashscreen.SplashDataLoaded
import splashscreen.SplashError
import splashscreen.SplashErrorType
import java.time.Duration
import java.util.Locale
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class SplashFragmentTest {
    private val server: MockWebServer = StoreDispatcher.start()
    private val app get() = RuntimeEnvironment.getApplication() as App
    private val looper get() = shadowOf(Looper.getMainLooper())

    @Before fun setUp() {
        app.component.baseUrlPreferences.baseUrl = server.url("/").toString()
    }

    @After fun tearDown() = server.shutdown()

    private fun launch(): SplashFragment {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // One idle lets navigation make the splash the primary fragment before it is read.
        looper.idle()
        val host = activity.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        return host.childFragmentManager.primaryNavigationFragment as SplashFragment
    }

    /** A start that stays on the splash: a first run whose language is chosen already. */
    private fun quietStart() {
        firstRun(true)
        app.component.languagePreferences.saveLanguage(Supported(false, "en"))
    }

    /**
     * commit writes synchronously, so the flag is in place before the activity starts.
     */
    private fun firstRun(firstRun: Boolean) =
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("is_first_time_194", firstRun).commit()

    private fun schema(appData: AppData? = null, supported: List<Supported>? = null, default: String? = null) =
        app.component.schemaPreferences.save(SchemaModel(appData, SchemaModel.Languages(supported, default)))

    /**
     * Waits up to 5 seconds per request and drops the ones that never come, so the list may be
     * shorter than count.
     */
    private fun requestedPaths(count: Int) = (1..count).mapNotNull { server.takeRequest(5, TimeUnit.SECONDS)?.path }

    @Test fun appStartShowsTheSplashOfTheSavedAppData() {
        quietStart()
        val image = server.url("/images/splash.png").toString()
        // The color and image URL saved in AppData are applied to the splash at start.
        schema(AppData(AppData.SplashScreen(AppData.SplashType.Image, 0xFFFFF3E0.toInt(), image)))
        val binding = launch().binding!!
        assertEquals(0xFFFFF3E0.toInt(), (binding.splashContainer.background as ColorDrawable).color)
        assertTrue(binding.ivSplash.isShown)
        assertFalse(binding.lottie.isShown)
        // Two requests are read because the image fetch need not be the first.
        assertTrue("/images/splash.png" in requestedPaths(2))
    }

    @Test fun lottieBrandingResetsTheStartFlagAndAFailedAnimationIsHidden() {
        quietStart()
        val fragment = launch()
        val binding = fragment.binding!!
        // AppData without a splash screen keeps the animation hidden.
        fragment.handleAction(SplashDataLoaded(AppData()))
        assertFalse(binding.lottie.isShown)
        // Set beforehand to show that showing an animated splash resets it.
        fragment.getViewModel().startedLottie = true
        fragment.handleAction(SplashDataLoaded(AppData(AppData.SplashScreen(AppData.SplashType.Lottie, null, server.url("/missing.json").toString()))))
        assertTrue(binding.lottie.isShown)
        assertFalse(binding.ivSplash.isShown)
        // An animated splash with a null color gets a white background.
        assertEquals(Color.WHITE, (binding.splashContainer.background as ColorDrawable).color)
        assertFalse(fragment.getViewModel().startedLottie)
        // The animation URL serves nothing usable; polls for up to 5 seconds until the failure
        // hides the view.
        val end = System.currentTimeMillis() + 5000
        while (binding.lottie.isShown && System.currentTimeMillis() < end) { Thread.sleep(20); looper.idle() }
        assertFalse(binding.lottie.isShown)
    }

    @Test fun firstRunWithLanguagesToChooseFromPostsTheLanguageStep() {
        // A fixed default locale keeps the item labels independent of the machine running the
        // test.
        Locale.setDefault(Locale.ENGLISH)
        schema(supported = listOf(Supported(true, "ar"), Supported(false, "en")), default = "ar")
        launch()
        // The language dialog is posted late: absent right after launch, shown after one second of
        // looper time.
        assertNull(ShadowAlertDialog.getLatestAlertDialog())
        looper.idleFor(Duration.ofSeconds(1))
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals(listOf("ar", "en"), shadowOf(dialog).items.map { it.toString() })
        // Choosing item 1 saves "en" as the current language.
        shadowOf(dialog).clickOnItem(1)
        assertEquals("en", app.component.languagePreferences.getCurrentLanguage().isoCode)
    }

    @Test fun firstRunWithALanguageSelectedClearsTheFlagsAndSetsTheRtlLocale() {
        // A saved selected language plus the changed flag makes launch clear both flags and switch
        // the default locale to the RTL locale.
        app.component.languagePreferences.saveLanguage(Supported(true, "ar"))
        app.component.languagePreferences.setLanguageChanged(true)
        launch()
        assertFalse(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("is_first_time_194", true))
        assertFalse(app.getSharedPreferences("language_prefs", 0).getBoolean("language_changed", true))
        assertEquals(AppLocales.rtlLocale.value, Locale.getDefault())
    }

    @Test fun otherFirstRunAppliesTheDefaultLanguageOrArabic() {
        // A saved token shows that launch clears the user; with "fr" not among the supported
        // languages, Arabic is applied.
        app.getSharedPreferences("user_prefs", 0).edit().putString("token", "t").commit()
        schema(supported = listOf(Supported(false, "en")), default = "fr")
        launch()
        assertEquals(Supported(true, "ar"), app.component.languagePreferences.getCurrentLanguage())
        assertFalse(app.getSharedPreferences("user_prefs", 0).contains("token"))
    }

    @Test fun returningUserLoadsTheSchemaFromTheStore() {
        // Not a first run, so the start requests /app/schema; polls for up to 5 seconds until its
        // languages are saved.
        firstRun(false)
        Robolectric.buildActivity(MainActivity::class.java).setup()
        assertEquals(listOf("/app/schema"), requestedPaths(1))
        val end = System.currentTimeMillis() + 5000
        while (app.component.schemaPreferences.getLanguages().default == null && System.currentTimeMillis() < end) { Thread.sleep(20); looper.idle() }
        assertEquals("ar", app.component.schemaPreferences.getLanguages().default)
    }

    @Test fun splashErrorsOpenTheirScreens() {
        // Pairs follow the order of SplashErrorType values, so pair i is checked against the error
        // with ordinal i.
        val expected = listOf(2131361994 to R.id.noInternetFragment, 2131361997 to R.id.updateRequiredFragment,
            2131361995 to R.id.maintenanceFragment, 2131361996 to R.id.serverErrorFragment)
        expected.forEachIndexed { ordinal, (action, destination) ->
            quietStart()
            val fragment = launch()
            val controller = fragment.findNavController()
            // Checks the graph wiring first, so a wrong action id fails before navigating.
            assertEquals(destination, controller.graph.findNode(R.id.splashFragment)!!.getAction(action)!!.destinationId)
            fragment.handleAction(SplashError(SplashErrorType.values()[ordinal]))
            looper.idle()
            assertEquals(destination, controller.currentDestination!!.id)
            // The first error's screen opens with is_cancelable set to false.
            if (ordinal == 0) assertEquals(false, controller.currentBackStackEntry!!.arguments!!.getBoolean("is_cancelable", true))
        }
    }

    @Test fun cameraPermissionErrorClearsTheUserAndAsksForThePermission() {
        quietStart()
        val fragment = launch()
        // Saved after launch, so its removal can only come from the error handler.
        app.getSharedPreferences("user_prefs", 0).edit().putString("token", "t").commit()
        fragment.handleAction(SplashError(SplashErrorType.CameraPermission))
        looper.idle()
        val permission = fragment.binding!!.permissionBinding!!
        assertTrue(permission.root.isShown)
        assertFalse(app.getSharedPreferences("user_prefs", 0).contains("token"))
        assertEquals(app.getString(R.string.camera_permission_denied), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message)
        permission.btnRequestPermission.performClick()
        // The button must issue a permission request.
        assertNotNull(shadowOf(fragment.requireActivity()).lastRequestedPermission)
    }

    @Test fun errorLayoutButtonsClearTheCacheAndChangeTheBaseUrl() {
        quietStart()
        val fragment = launch()
        // A 60,000 ms lifetime keeps the entry present until the clear button removes it.
        app.component.responseCache.put(JsonObject(), CacheType.MyAddress, 60_000)
        fragment.handleAction(ShowErrorLayout)
        val error = fragment.binding!!.errorBinding!!
        assertTrue(error.root.isShown)
        error.btnClearCache.performClick()
        assertFalse(CacheType.MyAddress in app.component.responseCache)
        error.btnSelectBaseUrl.performClick()
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        // The dialog's view is an EditText; the entered URL is saved as the base URL once the
        // positive button is pressed.
        shadowOf(dialog).view.let { it as EditText }.setText(server.url("/v2/").toString())
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        looper.idle()
        assertEquals(server.url("/v2/").toString(), app.component.baseUrlPreferences.baseUrl)
    }
}
