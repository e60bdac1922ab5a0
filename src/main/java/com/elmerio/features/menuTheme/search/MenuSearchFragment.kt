/*
 * Runs a product search screen. Typing or pull-to-refresh calls MenuSearchViewModel.search with
 * the view model's page counter, and results come back as actions to handleAction. A tapped
 * product is written into the previous back-stack entry's saved state, and then this screen pops.
 * Paging state lives in the view model's paging and isLoading, which refresh resets. The adapter
 * is built with the fragment and gets its click listener in setupAdapterListener.
 */
package com.elmerio.features.menuTheme.search

import actions.Action
import actions.RefreshAction
import adapter.MultiItemAdapter
import tracking.AnalyticsEvents
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import bindings.MenuSearchBinding
import app.screens.lambdas.MultiActionLambda
import com.elmerio.models.LanguageWords
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.internal.managers.ViewComponentManager
import javax.inject.Inject
import menusearch.ProductClicked
import menusearch.SearchResultsLoaded
import menusearch.SearchScrollListener

@AndroidEntryPoint
class MenuSearchFragment: Hilt_MenuSearchFragment<MenuSearchBinding, MenuSearchViewModel>(){

    /**
     * The getter is renamed on the JVM so it does not clash with the getViewModel() override
     * below.
     */
    @get:JvmName("menuSearchViewModel") private val viewModel by viewModels<MenuSearchViewModel>()

    @Inject lateinit var languageWords: LanguageWords
    @Inject lateinit var analyticsEvents: AnalyticsEvents

    // init adapter
    val adapter = MultiItemAdapter(9)


    /**
     * Returns the viewModels() instance, so the base class and this fragment share one
     * MenuSearchViewModel.
     */
    override fun getViewModel(): MenuSearchViewModel = viewModel

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): MenuSearchBinding
        = MenuSearchBinding.inflate(inflater, container, false).apply { language = languageWords }

    /**
     * All wiring here is skipped when binding is null; the adapter is attached before the scroll
     * listener is added.
     */
    override fun setupViews(){
        binding?.let { binding ->
            binding.btnSearch.setOnClickListener {clearFocusingAndKeyboard()}

            with(adapter){ binding.rvProducts.adapter = this }

            // setup paginated list
            with(binding.rvProducts){  (layoutManager as? LinearLayoutManager)?.let {
                // The listener is added only when the list's layout manager is a
                // LinearLayoutManager; with any other manager the list gets no scroll listener.
                addOnScrollListener(SearchScrollListener(this@MenuSearchFragment, it, binding))
            }}

            // refreshing
            binding.refreshLayout.setOnRefreshListener {
                // Refresh clears the loading flag and rewinds paging to page 1, with isLast false
                // and total 1, before searching again. The next SearchResultsLoaded is therefore
                // handed page 1.
                getViewModel().isLoading = false
                with(getViewModel().paging){
                    isLast = false
                    currentPage = 1
                    total = 1
                }
                // An empty query is not searched on refresh, so the spinner stops at once; a search
                // stops it with its RefreshAction.
                binding.etSearch.text?.let { if (it.isNotEmpty()) getViewModel().search(it.toString()) else binding.refreshLayout.isRefreshing = false }
            }

            // Every text change starts a search from the first page, as refresh does, and an
            // empty string is searched too.
            binding.etSearch.addTextChangedListener { text ->
                getViewModel().paging.currentPage = 1
                text?.let{viewModel.search(it.toString())}
            }
        }

    }

    override fun handleAction(action: Action) {
        super.handleAction(action)
        when (action) {
            is SearchResultsLoaded -> {
                // Results are shown and logged only while the search box holds text. Results that
                // arrive after the box is cleared leave the adapter untouched.
                binding?.etSearch?.let{
                    if (!it.text.isNullOrEmpty()){
                        analyticsEvents.logEvent("search_product")
                        analyticsEvents.logScreen("MainActivity", "\u0646\u062a\u0627\u0626\u062c \u0627\u0644\u0628\u062d\u062b")
                        adapter.handleProductsListAction(action.products, getViewModel().paging.currentPage)
                        // The context is cast with a nullable cast, so a null context passes, but
                        // a context of another type throws ClassCastException.
                        analyticsEvents.logSearch(binding?.etSearch?.text.toString(), context as ViewComponentManager.FragmentContextWrapper?)
                    }
                }
            }
            is RefreshAction -> binding?.refreshLayout?.apply { isRefreshing = action.isRefreshing }
            is ProductClicked -> {
                // hand the selected product back to the previous screen
                findNavController().previousBackStackEntry?.savedStateHandle?.set("get_product_details", action.product)
                // The value is set before the pop, so it is already in the previous entry's saved
                // state when that screen returns to the top.
                findNavController().popBackStack()
            }
        }
    }


    override fun setupAdapterListener() {
        super.setupAdapterListener()
        // Assigned after the super call, so this listener is the one that stays if the base class
        // sets one too.
        adapter.clickListener = MultiActionLambda(this, 9)
    }

}
