/*
 * Runs the splash screen. It draws the saved splash image or Lottie animation, then decides on
 * first launch which language and locale to apply, and otherwise calls the view model's proceed.
 * SplashError actions are routed by the error's ordinal either to a navigation destination or to a
 * camera permission panel. The error and permission panels are optional bindings, so their buttons
 * are wired only when those views exist.
 */
package com.elmerio.features.splash

import actions.Action
import android.Manifest
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.preference.PreferenceManager
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import bindings.SplashBinding
import com.bumptech.glide.loadImage
import com.elmerio.bases.BaseFragment
import com.elmerio.models.LanguageWords
import com.elmerio.models.appArchitecture.AppData
import com.elmerio.models.appArchitecture.SchemaModel
import dagger.hilt.android.AndroidEntryPoint
import extensions.setSafeOnClickListener
import handlers.ViewClickAction
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.launch
import locales.AppLocales
import preferences.LanguagePreferences
import preferences.SchemaPreferences
import preferences.UserPreferences
import splashscreen.ShowErrorLayout
import splashscreen.SplashAnimatorListener
import splashscreen.SplashClickHandler
import splashscreen.SplashDataLoaded
import splashscreen.SplashError
import splashscreen.SplashFailureListener
import tasks.DelayedAction
import uistate.HideLoading

@AndroidEntryPoint
class SplashFragment :
    Hilt_SplashFragment<SplashBinding, SplashViewModel>() {

    /**
     * The getter is renamed on the JVM so it does not clash with the getViewModel() override.
     */
    @get:JvmName("splashViewModel") private val viewModel by viewModels<SplashViewModel>()

    val cameraPermissions = arrayOf(Manifest.permission.CAMERA)

    /**
     * Whatever the user answers, the callback shows the error layout; the result map is not read.
     */
    val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
        handleAction(ShowErrorLayout)
    }

    @Inject lateinit var schemaShared : SchemaPreferences
    @Inject lateinit var languageWords : LanguageWords
    @Inject lateinit var languageShared : LanguagePreferences
    @Inject lateinit var userShared : UserPreferences

    // inflating binding
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): SplashBinding =
        SplashBinding.inflate(inflater,container,false)

    override fun setupViews() {
        // The splash look is drawn from saved app data before any language branch runs.
        handleAction(SplashDataLoaded(schemaShared.getAppData()))

        val languages = schemaShared.getLanguages()
        // This is true only when more than one language is supported; a null list or a single
        // entry gives false.
        val hasMultipleLanguages = languages.supported?.isNotEmpty() == true &&
                languages.supported?.size!! > 1
       // A missing key reads as true, so a fresh install counts as a first-time user.
       val isFirstTimeUser = PreferenceManager.getDefaultSharedPreferences(languageShared.context)
           .getBoolean("is_first_time_194", true)
        
        // Check if we need to handle language logic
        val needsLanguageHandling = isFirstTimeUser && 
            !languageShared.isLanguageSelected() && 
            hasMultipleLanguages && 
            languages.default != Locale.getDefault().language

        // Branches are tried top to bottom. Example: on first run with nothing selected, supported
        // [en, ar], default ar and device en, the delayed branch runs. With the device set to ar
        // instead, the second branch fails because nothing is selected, and the third branch
        // applies ar.
        when {
            needsLanguageHandling -> {
                // Posted on the main looper with a 1000 ms delay, with this fragment passed to the
                // callback.
                Handler(Looper.getMainLooper()).postDelayed(DelayedAction(this, 13), 1000L)


            }

            // Marks first run done and picks the locale direction from the saved current language;
            // an rtl value of null counts as left-to-right.
            languageShared.isLanguageSelected() && isFirstTimeUser -> {
                languageShared.setFirstTime(false)
                languageShared.setLanguageChanged(false)
                if (languageShared.getCurrentLanguage().rtl == true)
                    setLocale(AppLocales.rtlLocale.value)
                else
                    setLocale(AppLocales.ltrLocale.value)
            }


            isFirstTimeUser -> {
                // pick the schema's default language, falling back to arabic
                val language = languages.supported?.firstOrNull{ it.isoCode == languages.default } ?:  SchemaModel.Supported(
                    rtl = true,
                    isoCode = "ar"
                )
                applySupportedLanguage(language)
            }
            else -> {
                getViewModel().proceed()
            }
        }
    }

    override fun handleAction(action: Action) {
        super.handleAction(action)
        when (action) {

            ShowErrorLayout -> {
                binding?.let {
                    it.errorBinding?.let { error ->
                        error.root.isVisible = true
                        error.btnClearCache.setSafeOnClickListener(SplashClickHandler(this, 0))
                        error.btnSelectBaseUrl.setSafeOnClickListener(ViewClickAction(19, error, this))
                    }
                }
            }

            is SplashDataLoaded -> {
                with(action) {
                    binding?.let { binding ->
                        appData.splashScreen?.let {
                            // Only the Image type shows the image view. Any other type, not just
                            // Lottie, goes to the animation branch below.
                            binding.ivSplash.isVisible = it.type == AppData.SplashType.Image
                            binding.lottie.isVisible = it.type == AppData.SplashType.Lottie
                            // A null bg falls back to white.
                            binding.splashContainer.setBackgroundColor(it.bg ?: Color.WHITE)
                            if (it.type == AppData.SplashType.Image){
                                binding.ivSplash.loadImage(it.image ?: "")
                            }else{
                                // startedLottie is reset before reloading. The animator listener
                                // is attached before the URL is set and playback starts, so it is
                                // in place for the first events.
                                getViewModel().startedLottie = false
                                this@SplashFragment.binding?.lottie?.apply {
                                    clearAnimation()
                                    addAnimatorListener(SplashAnimatorListener(this@SplashFragment))
                                    setAnimationFromUrl(it.image ?:"","ANIMATION_FILE")
                                    playAnimation()
                                    setFailureListener(SplashFailureListener(this@SplashFragment))

                                }

                            }
                        }
                    }
                }
            }

            is SplashError -> {
                // Loading is hidden before any error route is taken.
                sendAction(HideLoading)
                // Routing uses the enum ordinal, so reordering the enum's constants changes which
                // screen each error opens; ordinals above 4 do nothing.
                when (action.errorType.ordinal) {

                    // Ordinal 0 passes is_cancelable and is_from_sheet as false; ordinals 1 to 3
                    // navigate with no arguments.
                    0 -> navigate(2131361994, bundleOf("is_cancelable" to false, "is_from_sheet" to false))
                    1 -> navigate(2131361997)
                    2 -> navigate(2131361995)
                    3 -> navigate(2131361996)

                    // User preferences are cleared and the panel shown only when the permission
                    // binding exists. The camera check runs in any case, in the fragment's
                    // lifecycle scope, and shows the denied dialog when permission is missing.
                    4 -> {
                        binding?.let {
                            it.permissionBinding?.let { permissionBinding ->
                                userShared.clear()
                                permissionBinding.root.isVisible = true
                                permissionBinding.btnRequestPermission.setSafeOnClickListener(SplashClickHandler(this, 1))
                            }
                        }
                        lifecycleScope.launch {
                            val isCameraGranted = requireActivity().isCameraPermissionGranted()
                            if (!isCameraGranted){
                                requireActivity().showPermissionDeniedDialog(cameraPermissionText = true)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Clears user preferences and saves the language with the changed flag off. The RTL or LTR
     * locale is set only if isLanguageSelected is still false after the save, and an rtl value of
     * null counts as left-to-right.
     */
    fun applySupportedLanguage(supported: SchemaModel.Supported){
        userShared.clear()
        // update data in shared preference
        languageShared.saveLanguage(supported)
        languageShared.setLanguageChanged(false)

        if (!languageShared.isLanguageSelected() ){

            if (supported.rtl == true)
                setLocale(AppLocales.rtlLocale.value)
            else
                setLocale(AppLocales.ltrLocale.value)

        }
    }

    override fun getViewModel(): SplashViewModel {
        return viewModel
    }

}
