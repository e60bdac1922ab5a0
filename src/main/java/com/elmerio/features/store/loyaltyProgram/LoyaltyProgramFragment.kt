package com.elmerio.features.store.loyaltyProgram

import actions.Action
import app.lambda2.DispatchLambda
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import bindings.LoyaltyProgramBinding
import com.elmerio.App
import com.elmerio.R
import com.elmerio.bases.BaseFragment
import com.elmerio.models.LoyaltyProgram
import com.elmerio.models.Product
import common.Destination
import loyalty.ExchangePrizeAction
import loyalty.LoyaltyProgramListener
import loyalty.OnGetLoyaltyProgramSuccess
import loyalty.PointClickHandler
import loyalty.PrizeClickHandler
import loyalty.PrizeProductOpener
import loyalty.ShowHowToEarnHandler
import messages.ShowErrorEvent
import messages.ShowMessageEvent
import uistate.HideLoading
import utils.ConnectionState
import viewmodels.ViewModelFactoryHelper

/** The loyalty program: points, ways to earn and prizes; pull to refresh or any fragment result reloads it. */
open class LoyaltyProgramFragment : BaseFragment<LoyaltyProgramBinding, LoyaltyProgramViewModel>() {
    private val programViewModel: LoyaltyProgramViewModel by viewModels()
    /**
     * Renames the Java getter so it does not clash with the getViewModel override below.
     */
    @get:JvmName("programViewModel")
    val viewModel get() = programViewModel
    /**
     * Lazy, so the context is first needed on first use, after attach; it is then kept for the
     * fragment's life.
     */
    val connectionState by lazy { ConnectionState(requireContext()) }
    /**
     * Fetched anew on each access; the application must be an App, or the cast throws.
     */
    private val component get() = (requireContext().applicationContext as App).component
    /**
     * Read from the preferences on each access, never cached.
     */
    val appSettings get() = component.schemaPreferences.getAppData()
    val languageWords get() = component.languageWords
    /** Told which point the how-to-earn sheet was closed on. */
    val pointSheetListener = PointSheetListener()
    val loyaltyAdapter = app.loyalty.LoyaltyAdapter()
    /**
     * Only handleAction sets it, from a successful load.
     */
    var program: LoyaltyProgram? = null
        private set

    class PointSheetListener { var onSelected: ((LoyaltyProgram.Point) -> Unit)? = null }

    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory =
        ViewModelFactoryHelper.create(this, super.getDefaultViewModelProviderFactory())

    override fun getViewModel() = programViewModel

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) = LoyaltyProgramBinding(inflater.context)

    override fun setupViews() {
        val listener = LoyaltyProgramListener(this)
        // With no binding, neither refresh nor list is set up.
        binding?.refreshLayout?.setOnRefreshListener(listener)
        binding?.list?.adapter = loyaltyAdapter
        loyaltyAdapter.onLoginClick = { navigate(Destination.LOGIN.id) }
        // The adapter passes Any; an item of another type throws ClassCastException here.
        loyaltyAdapter.onPointsClick = { ShowHowToEarnHandler(this)(it as LoyaltyProgram.Point) }
        loyaltyAdapter.onLinkClick = { PointClickHandler(this)(it as LoyaltyProgram.Point) }
        loyaltyAdapter.onPrizeClick = { PrizeClickHandler(this)(it as LoyaltyProgram.PrizeItem) }
        loyaltyAdapter.onRedeemClick = { PrizeProductOpener(this)(it as LoyaltyProgram.PrizeItem) }
        // Bound to the view's lifecycle, so a new view adds its own observer and the old one is
        // dropped.
        viewModel.prizeCount.observe(viewLifecycleOwner, DispatchLambda(this, 10)::invoke)
        // Only results that child fragments set under RESULT_KEY reach the listener, and only
        // while this view exists.
        childFragmentManager.setFragmentResultListener(RESULT_KEY, viewLifecycleOwner, listener)
        // Every new view loads the program again.
        viewModel.reload()
    }

    override fun handleAction(action: Action) {
        when (action) {
            is OnGetLoyaltyProgramSuccess -> {
                program = action.loyaltyProgram
                loyaltyAdapter.loyaltyProgram = program
                // The whole list is redrawn, as the program replaces all rows at once.
                loyaltyAdapter.notifyDataSetChanged()
            }
            is HideLoading -> binding?.refreshLayout?.isRefreshing = false
            is ShowMessageEvent -> Toast.makeText(requireContext(), action.message, Toast.LENGTH_LONG).show()
            is ShowErrorEvent -> Toast.makeText(requireContext(), action.error.message, Toast.LENGTH_LONG).show()
        }
    }

    /** [id] is the navigation action to the screen that tells how to earn the point. */
    fun showMessage(id: Int) = navigate(id)

    /**
     * Sent on this screen's own view model.
     */
    fun doMainAction(action: Action) = sendAction(action)

    /** The action is the hosting screen's when there is one, else this screen's. */
    fun doParentAction(action: Action, fromSheet: Boolean) =
        (parentFragment as? BaseFragment<*, *>)?.sendAction(action) ?: sendAction(action)

    fun exchangePts(prize: LoyaltyProgram.PrizeItem) = ExchangePrizeAction(this, prize).invoke()

    /**
     * "product_id" is the key ProductDetailsFragment reads its product from.
     */
    fun openProduct(product: Product) = navigate(R.id.productDetailsFragment19, bundleOf("product_id" to product.id))

    companion object { const val RESULT_KEY = "loyalty_result" }
}
