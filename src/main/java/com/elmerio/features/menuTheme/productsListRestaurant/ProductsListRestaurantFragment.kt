package com.elmerio.features.menuTheme.productsListRestaurant

import actions.Action
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.screens.lambdas.MultiActionLambda
import bindings.ScreenBinding
import com.elmerio.bases.BaseFragment
import com.elmerio.features.store.productOptions.ProductOptionSheetFragment
import com.elmerio.models.Product
import com.elmerio.models.ProductDetails
import com.elmerio.models.StoreCategory
import databinding.ItemDynamicProductBinding
import productlist.ProductsLoaded
import products.ProductItemHolder
import restaurant.ProductDetailsState
import viewmodels.ViewModelFactoryHelper

/** The restaurant menu's products of one category (argument "category_id"; "offers" for the offers). */
class ProductsListRestaurantFragment : BaseFragment<ScreenBinding, ProductsListRestaurantViewModel>() {
    @get:JvmName("productsViewModel") private val viewModel by viewModels<ProductsListRestaurantViewModel>()

    val adapter = object : ListAdapter<Any?, ProductItemHolder>(object : DiffUtil.ItemCallback<Any?>() {
        override fun areItemsTheSame(old: Any, new: Any) = (old as Product).id == (new as Product).id
        override fun areContentsTheSame(old: Any, new: Any) = old == new
    }) {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            ProductItemHolder(ItemDynamicProductBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: ProductItemHolder, position: Int) {
            holder.clickListener = { viewModel.getProductDetails((it as Product).id) }
            holder.bind(getItem(position) as Product)
        }
    }

    override fun getViewModel() = viewModel

    override fun getDefaultViewModelProviderFactory() = ViewModelFactoryHelper.create(this, super.getDefaultViewModelProviderFactory())

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        ScreenBinding(RecyclerView(inflater.context).apply { layoutManager = LinearLayoutManager(context) })

    override fun setupViews() {
        (binding!!.root as RecyclerView).adapter = adapter
        // The product that the menu search handed back.
        findNavController().currentBackStackEntry?.savedStateHandle?.remove<ProductDetails>("get_product_details")?.let(::openOptions)
        val id = arguments?.getString("category_id") ?: return
        viewModel.loadProducts(StoreCategory(id, id.toLongOrNull()), viewModel.paging)
    }

    override fun handleAction(action: Action) {
        if (action is ProductsLoaded) MultiActionLambda(this, 2)(action.products)
        if (action is ProductDetailsState) openOptions(action.details)
    }

    /** Opens the options sheet of the product, with its colour option. */
    private fun openOptions(details: ProductDetails) = ProductOptionSheetFragment().apply {
        arguments = bundleOf("option_id" to details.optionId, "colors" to details.colors)
    }.show(childFragmentManager, "ProductOptionSheetFragment")
}
