package start

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import com.elmerio.App
import com.elmerio.R
import com.elmerio.features.mainActivity.MainActivity
import com.elmerio.features.splash.SplashFragment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import server.StoreDispatcher
import java.io.File

/** README's start: the launcher activity under Robolectric, with the store server stand-in on 127.0.0.1. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Start {
    @Test fun start() {
        // The server runs and the base URL is set before any activity is built.
        val server = StoreDispatcher.start()
        (RuntimeEnvironment.getApplication() as App).component.baseUrlPreferences.baseUrl = server.url("/").toString()
        // A first run keeps a language and a second start ends the first run; the splash of a returning user leads home.
        var activity: MainActivity
        // Relaunches while the splash is still showing, up to three launches.
        var launch = 0
        do {
            activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            // About two seconds per launch, 20 rounds of idle and 100 ms, for network answers and
            // navigation to settle.
            repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(100) }
            val screen = (activity.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment).childFragmentManager.primaryNavigationFragment
            println("Launch ${++launch} ended on ${screen?.javaClass?.simpleName}")
        } while (screen is SplashFragment && launch < 3)
        val root = activity.window.decorView
        println("Screen of ${activity.javaClass.name}:")
        print(root, 1)
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // A relative path under the working directory; if target is missing, outputStream throws
        // FileNotFoundException.
        val file = File("target/start.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: ${file.absolutePath}")
        server.shutdown()
    }

    private fun print(view: View, depth: Int) {
        // A view that is not visible is skipped together with its children.
        if (view.visibility != View.VISIBLE) return
        // getResourceEntryName throws for an id with no resource entry; such views are printed
        // without an id.
        val id = if (view.id != View.NO_ID) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null
        val text = (view as? TextView)?.text?.let { " \"$it\"" }.orEmpty()
        // %08X prints alpha first, so opaque white is #FFFFFFFF.
        val background = (view.background as? ColorDrawable)?.let { " background #%08X".format(it.color) }.orEmpty()
        println("  ".repeat(depth) + view.javaClass.simpleName + (id?.let { " #$it" } ?: "") + text + background)
        if (view is ViewGroup) for (i in 0 until view.childCount) print(view.getChildAt(i), depth + 1)
    }
}
