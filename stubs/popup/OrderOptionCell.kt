// Stands in for Compose's PopupLayout (renamed): a view shown in its own window.
package popup

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import unit.LayoutDirection

class OrderOptionCell(context: Context) : FrameLayout(context) {
    val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val windowParams = WindowManager.LayoutParams().apply { gravity = Gravity.START or Gravity.TOP }
    var onDismiss: (() -> Unit)? = null
        private set

    fun updateParameters(onDismiss: () -> Unit, dir: LayoutDirection?) {
        this.onDismiss = onDismiss
        layoutDirection = if (dir == LayoutDirection.Rtl) View.LAYOUT_DIRECTION_RTL else View.LAYOUT_DIRECTION_LTR
    }

    fun dismiss() {
        // Compose's PopupLayout also disposes its composition before this.
        windowManager.removeViewImmediate(this)
    }
}
