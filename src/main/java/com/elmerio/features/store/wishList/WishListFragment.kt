package com.elmerio.features.store.wishList

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.screens.lambdas.MultiActionLambda
import com.elmerio.bases.showMessage
import com.elmerio.features.store.productDetails.ProductDetailsViewModel
import com.elmerio.models.Product
import com.elmerio.models.ProductDetails
import com.elmerio.views.widgets.ElmerioIcons
import kotlinx.coroutines.launch
import messages.ShowMessageEvent
import productdetails.WishlistStateEvent
import viewmodels.ViewModelFactoryHelper

/** The user's wishlist ("products"): each product's wishlist icon toggles it in and out of it, on the server. */
class WishListFragment : Fragment() {
    /**
     * Ids counted as in the wishlist here. A linked set holds each id once and keeps the order
     * they were added.
     */
    val productIds = linkedSetOf<Long>()
    /** Sends the wishlist requests as product details does, and tells their answers. */
    private val viewModel by viewModels<ProductDetailsViewModel> { ViewModelFactoryHelper.create(this, defaultViewModelProviderFactory) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LinearLayout(inflater.context).apply {
            orientation = LinearLayout.VERTICAL
            // One icon per product of the "products" argument, and none when the argument is
            // absent.
            arguments?.getParcelableArrayList<Product>("products")?.forEach { product ->
                addView(ElmerioIcons(context).apply { text = "#${product.id}"; setOnClickListener { MultiActionLambda(this@WishListFragment, 11)(product) } })
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Tied to the view's lifecycle: collection stops when the view is destroyed and starts
        // again with a new view.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.actions.collect { action ->
                when (action) {
                    is ShowMessageEvent -> showMessage(action.message)
                    // A failed request puts the product back as it was.
                    is WishlistStateEvent -> viewModel.product.id.let { if (action.isInWishlist) productIds.add(it) else productIds.remove(it) }
                }
            }
        }
    }

    fun toggleWishlist(product: Product) {
        // remove is true when the id was there, so add is its opposite. Example: ids {5}; toggling
        // 5 removes it, add is false, and the server is asked to drop it.
        val add = !productIds.remove(product.id)
        if (add) productIds.add(product.id)
        // updateWishlist works on viewModel.product, so it is set first.
        viewModel.product = ProductDetails(product.id)
        viewModel.updateWishlist(add)
    }
}
