package splashscreen

import android.animation.Animator
import android.view.View
import androidx.core.view.isVisible
import com.airbnb.lottie.LottieListener
import com.elmerio.App
import com.elmerio.features.splash.SplashFragment

/** Marks the splash animation as started. */
class SplashAnimatorListener(private val fragment: SplashFragment) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
        fragment.getViewModel().startedLottie = true
    }

    override fun onAnimationEnd(animation: Animator) {}
    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationRepeat(animation: Animator) {}
}

/** An animation that fails to load is hidden. */
class SplashFailureListener(private val fragment: SplashFragment) : LottieListener<Throwable> {
    override fun onResult(result: Throwable) {
        fragment.binding?.lottie?.isVisible = false
    }
}

/** Kind 0 clears the cached API answers; kind 1 asks for the camera permission. */
class SplashClickHandler(private val fragment: SplashFragment, private val kind: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        when (kind) {
            0 -> (fragment.requireContext().applicationContext as App).component.responseCache.clear()
            else -> fragment.permissionLauncher.launch(fragment.cameraPermissions)
        }
    }
}
