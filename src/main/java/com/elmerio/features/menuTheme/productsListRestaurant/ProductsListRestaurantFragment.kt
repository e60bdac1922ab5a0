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
import bindings.onEndShown
import com.elmerio.bases.BaseFragment
import com.elmerio.bases.showMessage
import com.elmerio.features.store.productOptions.ProductOptionSheetFragment
import com.elmerio.models.BaseModel
import com.elmerio.models.Product
import com.elmerio.models.ProductDetails
import com.elmerio.models.StoreCategory
import databinding.ItemDynamicProductBinding
import productlist.ProductsLoadFailed
import productlist.ProductsLoaded
import products.ProductItemHolder
import restaurant.ProductDetailsState
import viewmodels.ViewModelFactoryHelper

/** The restaurant menu's products of one category (argument "category_id"; "offers" for the offers), page after page to the list's end. */
class ProductsListRestaurantFragment : BaseFragment<ScreenBinding, ProductsListRestaurantViewModel>() {
    @get:JvmName("productsViewModel") private val viewModel by viewModels<ProductsListRestaurantViewModel>()

    /**
     * Items are typed Any? but every callback casts them to Product, so a non-Product item throws
     * ClassCastException.
     */
    val adapter = object : ListAdapter<Any?, ProductItemHolder>(object : DiffUtil.ItemCallback<Any?>() {
        // Rows match by product id, so a changed product with the same id updates in place rather
        // than showing as a new row.
        override fun areItemsTheSame(old: Any, new: Any) = (old as Product).id == (new as Product).id
        override fun areContentsTheSame(old: Any, new: Any) = old == new
    }) {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            ProductItemHolder(ItemDynamicProductBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: ProductItemHolder, position: Int) {
            // The listener is set again on every bind, so a recycled holder reports the product it
            // now shows.
            holder.clickListener = { viewModel.getProductDetails((it as Product).id) }
            holder.bind(getItem(position) as Product)
        }
    }

    /** The category of the "category_id" argument. */
    private val category get() = arguments?.getString("category_id")?.let { StoreCategory(it, it.toLongOrNull()) }

    override fun getViewModel() = viewModel

    override fun getDefaultViewModelProviderFactory() = ViewModelFactoryHelper.create(this, super.getDefaultViewModelProviderFactory())

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        ScreenBinding(RecyclerView(inflater.context).apply { layoutManager = LinearLayoutManager(context) })

    override fun setupViews() {
        (binding!!.root as RecyclerView).also { it.adapter = adapter }.onEndShown(::loadNextPage)
        // The product that the menu search handed back.
        findNavController().currentBackStackEntry?.savedStateHandle?.remove<ProductDetails>("get_product_details")?.let(::openOptions)
        // With no "category_id" argument nothing loads. The first load starts from a fresh
        // Pagination.
        viewModel.loadProducts(category ?: return, BaseModel.Pagination())
    }

    /** At the list's end the category's next page loads, unless a page is loading or the last one came. */
    private fun loadNextPage() {
        // The loading check keeps repeated end-of-list signals from asking for the same page
        // twice.
        if (viewModel.isLoading || viewModel.paging.isLast) return
        // Only the page moves on, and the other paging fields are kept. For example, currentPage 3
        // asks for page 4.
        viewModel.loadProducts(category ?: return, viewModel.paging.copy(currentPage = viewModel.paging.currentPage + 1))
    }

    override fun handleAction(action: Action) {
        // Page 1 replaces the rows, a later page adds to them.
        if (action is ProductsLoaded) MultiActionLambda(this, 2)(if (viewModel.paging.currentPage == 1) action.products else ArrayList(adapter.currentList + action.products))
        if (action is ProductDetailsState) openOptions(action.details)
        if (action is ProductsLoadFailed) showMessage(action.error.message)
    }

    /** Opens the options sheet of the product, with its colour option. */
    private fun openOptions(details: ProductDetails) = ProductOptionSheetFragment().apply {
        arguments = bundleOf("option_id" to details.optionId, "colors" to details.colors)
    }.show(childFragmentManager, "ProductOptionSheetFragment")
}
