/*
 * Supplies view-model plumbing from a lazily resolved ViewModelStoreOwner, and the index decides
 * which piece is returned.
 */
package loyalty

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelStoreAccessor(
    @JvmField val viewModelLazy: Lazy<ViewModelStoreOwner>, @JvmField val index: Int) : Lambda<Any>(0), Function0<Any> {
    // Even indices up to 28 supply the view-model store, every other index the creation extras.
    override fun invoke(): Any = when (index) {
        0, 2, 4, 6, 8, 10, 12, 14, 16, 18, 20, 22, 24, 26, 28 -> viewModelLazy.value.viewModelStore
        else -> {
            // Odd indices and values outside 0..28, such as 3 or 30, end up here; an owner that
            // does not implement HasDefaultViewModelProviderFactory yields CreationExtras.Empty.
            val owner = viewModelLazy.value
            (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        }
    }
}
