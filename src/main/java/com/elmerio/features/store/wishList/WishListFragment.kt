package com.elmerio.features.store.wishList

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import app.screens.lambdas.MultiActionLambda
import com.elmerio.models.Product
import com.elmerio.views.widgets.ElmerioIcons

/** The user's wishlist ("products"): each product's wishlist icon toggles it in and out of it. */
class WishListFragment : Fragment() {
    val productIds = linkedSetOf<Long>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LinearLayout(inflater.context).apply {
            orientation = LinearLayout.VERTICAL
            arguments?.getParcelableArrayList<Product>("products")?.forEach { product ->
                addView(ElmerioIcons(context).apply { text = "#${product.id}"; setOnClickListener { MultiActionLambda(this@WishListFragment, 11)(product) } })
            }
        }

    fun toggleWishlist(product: Product) {
        if (!productIds.remove(product.id)) productIds.add(product.id)
    }
}
