// Stands in for the part of Hilt's HiltViewModelFactory newer than the served hilt-android 2.44:
// f_2.d = CREATION_CALLBACK_KEY.
package app.viewmodel

import androidx.lifecycle.viewmodel.CreationExtras

object f_2 {
    /** The key of a creation callback for assisted view models in CreationExtras. */
    @JvmField
    val d = object : CreationExtras.Key<(Any?) -> Any?> {}
}
