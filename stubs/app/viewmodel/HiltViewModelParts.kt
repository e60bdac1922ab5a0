// Stands in for parts of Hilt's HiltViewModelFactory newer than the served hilt-android 2.38.1:
// e_2 = ViewModelFactoriesEntryPoint, f_2.d = CREATION_CALLBACK_KEY, g_2 = RetainedLifecycleImpl.
package app.viewmodel

import androidx.lifecycle.viewmodel.CreationExtras

/** The view-model component's entry point. */
interface e_2

object f_2 {
    /** The key of a creation callback for assisted view models in CreationExtras. */
    @JvmField
    val d = object : CreationExtras.Key<(Any?) -> Any?> {}
}

/** A view model's lifecycle; a() marks it cleared, when the view model is. */
class g_2 {
    var cleared = false
        private set

    fun a() {
        cleared = true
    }
}
