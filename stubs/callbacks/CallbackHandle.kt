// Stands in for Compose DisposableEffect results (renamed): kind 3 removes a back callback, kind 8
// dismisses a popup.
package callbacks

import androidx.activity.OnBackPressedCallback
import popup.OrderOptionCell

class CallbackHandle(private val target: Any?, private val kind: Int) {
    fun dispose() {
        when (kind) {
            3 -> (target as OnBackPressedCallback?)?.remove()
            8 -> (target as OrderOptionCell).dismiss()
        }
    }
}
