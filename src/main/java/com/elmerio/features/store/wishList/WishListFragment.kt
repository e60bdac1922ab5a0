package com.elmerio.features.store.wishList

import androidx.fragment.app.Fragment
import com.elmerio.models.Product

/** The user's wishlist: a product toggles in and out of it. */
class WishListFragment : Fragment() {
    val productIds = linkedSetOf<Long>()

    fun toggleWishlist(product: Product) {
        if (!productIds.remove(product.id)) productIds.add(product.id)
    }
}
