// Stands in for Compose's pre-draw listener of a view (renamed).
package predraw

import android.view.View
import android.view.ViewTreeObserver

class PreDrawHolder(val view: View)

class PreDrawListener(private val onPreDraw: () -> Unit) : ViewTreeObserver.OnPreDrawListener {
    override fun onPreDraw(): Boolean {
        onPreDraw.invoke()
        return true
    }
}
