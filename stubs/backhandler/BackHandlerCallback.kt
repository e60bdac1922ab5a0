// Stands in for Compose's BackHandler callback (renamed), an androidx OnBackPressedCallback.
package backhandler

import androidx.activity.OnBackPressedCallback

class BackHandlerCallback(enabled: Boolean, private val onBack: () -> Unit) : OnBackPressedCallback(enabled) {
    override fun handleOnBackPressed() = onBack()
}
