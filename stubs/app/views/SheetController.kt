// Stands in for media3 PlayerControlView's component listener (renamed): runs the action set for
// the control clicked.
package app.views

import android.view.View

class SheetController {
    val actions = HashMap<View, () -> Unit>()

    companion object {
        @JvmStatic
        fun handleClick(controller: SheetController, view: View?) {
            controller.actions[view]?.invoke()
        }
    }
}
