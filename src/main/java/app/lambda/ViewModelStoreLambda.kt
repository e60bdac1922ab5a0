/*
 * Supplies, on demand, either the ViewModelStore or the default creation extras of a lazily
 * resolved ViewModelStoreOwner, as a no-argument function whose integer kind fixes which one. Each
 * call reads viewModelLazy.value, so the first call forces the Lazy to initialize the owner and
 * later calls reuse it. Kinds 0 through 28 alternate between store and extras, and every kind
 * outside that range, negative ones included, falls to the extras branch.
 */
package app.lambda

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import viewmodel.CreationExtrasEmpty

// Even kinds yield the owner's ViewModelStore, odd kinds its default creation extras.
class ViewModelStoreLambda(
    val viewModelLazy: Lazy<ViewModelStoreOwner>,
    val kind: Int,
) : Lambda<Any?>(0), Function0<Any?> {
    /**
     * The store branches return from invoke directly and the extras branches yield the when value;
     * both hand their result back to the caller, typed Any? so one class can serve both kinds.
     */
    override fun invoke(): Any? {
        return when (this.kind) {
            // Kind 0, like every even kind through 28, reads viewModelStore from the owner without
            // a cast, since every ViewModelStoreOwner exposes one.
            0 -> {
                return this.viewModelLazy.value.viewModelStore
            }

            // Kind 1 and each odd kind: an owner that does not implement
            // HasDefaultViewModelProviderFactory makes as? give null, so the elvis supplies
            // CreationExtrasEmpty.INSTANCE instead of throwing.
            1 -> {
                (this.viewModelLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                    ?: CreationExtrasEmpty.INSTANCE
            }

            // For any n from 0 to 14, kind 2n gives the store and kind 2n+1 gives the extras; kind
            // 29, for example, lands in the else branch, which also yields extras.
            2 -> {
                return this.viewModelLazy.value.viewModelStore
            }

            3 -> {
                (this.viewModelLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                    ?: CreationExtrasEmpty.INSTANCE
            }

            4 -> {
                return this.viewModelLazy.value.viewModelStore
            }

            5 -> {
                (this.viewModelLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                    ?: CreationExtrasEmpty.INSTANCE
            }

            6 -> {
                return this.viewModelLazy.value.viewModelStore
            }

            7 -> {
                (this.viewModelLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                    ?: CreationExtrasEmpty.INSTANCE
            }

            8 -> {
                return this.viewModelLazy.value.viewModelStore
            }

            9 -> {
                (this.viewModelLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                    ?: CreationExtrasEmpty.INSTANCE
            }

            10 -> {
                return this.viewModelLazy.value.viewModelStore
            }

            11 -> {
                (this.viewModelLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                    ?: CreationExtrasEmpty.INSTANCE
            }

            12 -> {
                return this.viewModelLazy.value.viewModelStore
            }

            13 -> {
                (this.viewModelLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                    ?: CreationExtrasEmpty.INSTANCE
            }

            14 -> {
                return this.viewModelLazy.value.viewModelStore
            }

            15 -> {
                (this.viewModelLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                    ?: CreationExtrasEmpty.INSTANCE
            }

            16 -> {
                return this.viewModelLazy.value.viewModelStore
            }

            17 -> {
                (this.viewModelLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                    ?: CreationExtrasEmpty.INSTANCE
            }

            18 -> {
                return this.viewModelLazy.value.viewModelStore
            }

            19 -> {
                (this.viewModelLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                    ?: CreationExtrasEmpty.INSTANCE
            }

            20 -> {
                return this.viewModelLazy.value.viewModelStore
            }

            21 -> {
                (this.viewModelLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                    ?: CreationExtrasEmpty.INSTANCE
            }

            22 -> {
                return this.viewModelLazy.value.viewModelStore
            }

            23 -> {
                (this.viewModelLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                    ?: CreationExtrasEmpty.INSTANCE
            }

            24 -> {
                return this.viewModelLazy.value.viewModelStore
            }

            25 -> {
                (this.viewModelLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                    ?: CreationExtrasEmpty.INSTANCE
            }

            26 -> {
                return this.viewModelLazy.value.viewModelStore
            }

            27 -> {
                (this.viewModelLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                    ?: CreationExtrasEmpty.INSTANCE
            }

            // Kind 28 is the last store kind; a kind of 30, though even, reaches the else branch
            // below and yields creation extras.
            28 -> {
                return this.viewModelLazy.value.viewModelStore
            }

            else -> {
                (this.viewModelLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                    ?: CreationExtrasEmpty.INSTANCE
            }
        }
    }
}
