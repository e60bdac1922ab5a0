package ads

import android.view.View

/** View helpers of the ad banners. */
object DimenUtils {
    /** Hides view; animate fades it out first. mode marks the arguments the caller left at their defaults. */
    @JvmStatic
    fun hideView(mode: Int, view: View, animate: Boolean) {
        // The fade leaves alpha at 0, so showing the view again also needs its alpha reset.
        if (animate) view.animate().alpha(0f).withEndAction { view.visibility = View.GONE }
        else view.visibility = View.GONE
    }
}
