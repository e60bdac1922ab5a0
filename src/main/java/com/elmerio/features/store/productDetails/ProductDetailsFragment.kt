package com.elmerio.features.store.productDetails

import actions.Action
import adapters.ProductDetailsAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.ScrollView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.core.view.doOnNextLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.screens.lambdas.MultiActionLambda
import app.databinding.ProductDetailsBinding
import com.elmerio.R
import com.elmerio.features.hostStoreFragment.views.AppAdsView
import com.elmerio.features.store.productDetails.subControllers.CustomViewFromWebViewSheetFragment
import com.elmerio.models.LanguageWords
import com.elmerio.models.ImageModel
import com.elmerio.models.Product
import com.elmerio.models.ProductDetails
import kotlinx.coroutines.launch
import listeners.ProductDetailsListeners
import messages.ShowErrorEvent
import messages.ShowMessageEvent
import productdetails.DismissLoadingEvent
import productdetails.GetCustomFields
import productdetails.GetLoyaltyPrize
import productdetails.GetMaybeYouLikeProducts
import productdetails.GetProductComments
import productdetails.GetProductDetails
import productdetails.GetProductOffers
import productdetails.OnAvailabilityFetched
import productdetails.OnUploadImageOptionSuccess
import productdetails.ProductDetailsLambda
import productdetails.ProductFileUploadCoroutine
import productdetails.WishlistStateEvent
import tasks.DispatchRunnable
import utils.ConnectionState
import dagger.hilt.android.AndroidEntryPoint

/** A product's details: loads it by the "product_id" argument; its rows act through ProductDetailsLambda. */
@AndroidEntryPoint
class ProductDetailsFragment : Hilt_ProductDetailsFragment<ProductDetailsBinding, ProductDetailsViewModel>() {
    /**
     * A plain field, so the Java base can assign it on attach; until then it holds empty words.
     */
    @JvmField var languageWords = LanguageWords()
    private val detailsViewModel: ProductDetailsViewModel by viewModels()
    val listeners = ProductDetailsListeners()
    /**
     * 0 when there are no arguments or no "product_id".
     */
    val productId: Long get() = arguments?.getLong("product_id") ?: 0L
    val product get() = detailsViewModel.product
    /** The question whose answer file is being picked. */
    var selectedId = 0L
    var bottomSheet: CustomViewFromWebViewSheetFragment? = null
    /**
     * Set in setupViews; an action handled before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: ProductDetailsAdapter
    /** The adapter that shows the rows of the product's own details; a new one (after Back) has none yet. */
    private var detailsAdapter: ProductDetailsAdapter? = null
    /**
     * Registered as a field so it happens before the fragment is created, as the activity-result
     * API requires.
     */
    val launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        result.data?.data?.let { uri -> lifecycleScope.launch { ProductFileUploadCoroutine(this@ProductDetailsFragment, uri)(this) } }
    }

    override fun getViewModel() = detailsViewModel
    fun viewModel() = detailsViewModel

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) = ProductDetailsBinding.inflate(inflater, container, false)

    override fun setupViews() {
        binding?.noNetworkView?.setOnClickListener { ProductDetailsLambda(this, 2)(it) }
        // The handlers are positional, so their order must follow the adapter's parameters.
        adapter = ProductDetailsAdapter(requireContext(), ProductDetailsLambda(this, 1), ProductDetailsLambda(this, 13), MultiActionLambda(listeners, 16),
            ProductDetailsLambda(this, 3), ProductDetailsLambda(this, 5), ProductDetailsLambda(this, 6), ProductDetailsLambda(this, 7),
            ProductDetailsLambda(this, 11), ProductDetailsLambda(this, 8), ProductDetailsLambda(this, 9), ProductDetailsLambda(this, 10),
            ProductDetailsLambda(this, 14), ProductDetailsLambda(this, 15), ProductDetailsLambda(this, 16))
        // Set after construction, as it needs the adapter itself.
        adapter.onWebContent = ProductDetailsLambda(this, adapter)
        adapter.attachments.subtitles = { detailsViewModel.answerUrl = null }
        // Always adds a quantity of 1.
        adapter.onAddToCart = { id, _ -> detailsViewModel.addToCart(id, 1) }
        listeners.onCommentsUpdated = adapter::showComments
        // The rows are laid out before the adapter's view goes into the scroll view.
        adapter.showProduct()
        (binding!!.adsLayout.contentView as ViewGroup).addView(ScrollView(requireContext()).apply { addView(adapter.view) })
        val adsView = AppAdsView(requireContext()).apply { showAd("product") }
        (binding!!.adsLayout.root as ViewGroup).addView(adsView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT))
        // Posted so it runs after the ad view has been laid out.
        adsView.post(DispatchRunnable(18, this, adsView))
        // After the ad is closed, the same runnable waits for the next layout before running.
        adsView.onAdClosed = { adsView.doOnNextLayout { DispatchRunnable(18, this, adsView).run() } }
        // A CompoundButton toggles before its click listener runs, so isChecked is already the new
        // state.
        binding!!.wishlistView.setOnClickListener { detailsViewModel.updateWishlist((it as CompoundButton).isChecked) }
        // "show_extras" is false when missing.
        detailsViewModel.loadProduct(productId, arguments?.getBoolean("show_extras") ?: false)
    }

    override fun handleAction(action: Action) {
        when (action) {
            is GetProductDetails -> {
                // A reload on the same view keeps the rows that the product's own details gave.
                if (detailsAdapter !== adapter) { detailsAdapter = adapter; showDetails(action.productDetails) }
                // Replaced on every load, a reload included.
                detailsViewModel.product = action.productDetails
                binding?.loadingView?.visibility = View.GONE
                binding?.titleView?.text = action.productDetails.name
                // Null comments are shown as an empty list.
                listeners.updateComments(action.productDetails.comments ?: arrayListOf())
            }
            is GetMaybeYouLikeProducts -> adapter.showProducts(action.products)
            is GetCustomFields -> adapter.showCustomFields(action.customFields)
            is GetProductOffers -> adapter.showOffers(action.offers.map { getString(R.string.offer_price, it.quantity, it.price) })
            is GetLoyaltyPrize -> adapter.showPrize(getString(R.string.loyalty_prize, action.prize.name))
            is OnAvailabilityFetched -> action.availabilityList?.let(adapter::showBranches)
            is OnUploadImageOptionSuccess -> adapter.attachments.run { (items as ArrayList<ImageModel?>).add(ImageModel(url = action.url)); notifyItemInserted(itemCount - 1) }
            is GetProductComments -> { product.comments = action.comments; listeners.updateComments(action.comments) }
            is WishlistStateEvent -> binding?.wishlistView?.isChecked = action.isInWishlist
            is DismissLoadingEvent -> binding?.loadingView?.visibility = View.GONE
            is ShowErrorEvent -> Toast.makeText(requireContext(), action.error.message, Toast.LENGTH_LONG).show()
            is ShowMessageEvent -> Toast.makeText(requireContext(), action.message, Toast.LENGTH_LONG).show()
        }
    }

    /** The rows of the product's brand, tags, bundle, variants and questions. */
    private fun showDetails(details: ProductDetails) = details.run {
        // Each row is added only when its part is present.
        brand?.let(adapter::showBrand)
        tags?.let(adapter::showTags)
        consistedProducts?.let(adapter::showBundle)
        variants?.let(adapter::showVariants)
        // One row per question, in the order given.
        questions?.forEach(adapter::showQuestion)
    }

    /**
     * A new ConnectionState is made on each call.
     */
    fun networkInfo() = ConnectionState(requireContext()).info()

    fun showNoNetwork() { binding?.noNetworkView?.visibility = View.VISIBLE }

    fun onRetry() {
        binding?.noNetworkView?.visibility = View.GONE
        // The error view is hidden first, so only a new failure shows it again.
        detailsViewModel.loadProduct(productId, isReload = true)
    }

    /**
     * Uses the same key that productId reads, so the opened screen loads this product.
     */
    fun openProductDetails(product: Product) = navigateWithArgs(R.id.productDetailsFragment19, bundleOf("product_id" to product.id))

    fun navigateWithArgs(id: Int, args: Bundle) = findNavController().navigate(id, args)

    fun languageWords(): LanguageWords = languageWords
}
