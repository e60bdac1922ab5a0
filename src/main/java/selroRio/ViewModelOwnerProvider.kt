package selroRio

import androidx.lifecycle.ViewModelStoreOwner

/**
 * mode:
 *  9 -> runs the provider and returns true
 *  24-27 -> returns the provider's result unchanged
 *  else -> returns the provider's result as a [ViewModelStoreOwner]
 */
class ViewModelOwnerProvider(
    private val provider: () -> Any?,
    private val mode: Int,
) : Function0<Any?> {
    override fun invoke(): Any? = when (mode) {
        9 -> {
            // Mode 9 runs the provider only for its side effect, and its result is thrown away.
            provider()
            true
        }
        24, 25, 26, 27 -> provider()
        else -> provider() as ViewModelStoreOwner?
    }
}
