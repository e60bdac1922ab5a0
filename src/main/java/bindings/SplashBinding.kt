package bindings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewbinding.ViewBinding
import com.airbnb.lottie.LottieAnimationView
import com.elmerio.R

/** The views of fragment_splash, with its error and permission parts. */
class SplashBinding(
    override val root: View,
    val splashContainer: View,
    val ivSplash: ImageView,
    val lottie: LottieAnimationView,
    val errorBinding: SplashErrorBinding?,
    val permissionBinding: SplashPermissionBinding?
) : ViewBinding {
    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): SplashBinding {
            val root = inflater.inflate(R.layout.fragment_splash, parent, attachToParent)
            // The container, image and animation are required; the error and permission parts are
            // optional.
            return SplashBinding(
                root,
                root.findViewById(R.id.splashContainer),
                root.findViewById(R.id.ivSplash),
                root.findViewById(R.id.lottie),
                root.findViewById<View>(R.id.errorLayout)?.let { SplashErrorBinding(it, it.findViewById(R.id.btnClearCache), it.findViewById(R.id.btnSelectBaseUrl)) },
                root.findViewById<View>(R.id.permissionLayout)?.let { SplashPermissionBinding(it, it.findViewById(R.id.btnRequestPermission)) }
            )
        }
    }
}

/**
 * Both buttons sit inside the error part.
 */
class SplashErrorBinding(val root: View, val btnClearCache: View, val btnSelectBaseUrl: View)

/**
 * The button sits inside the permission part.
 */
class SplashPermissionBinding(val root: View, val btnRequestPermission: View)
