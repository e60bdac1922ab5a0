package com.elmerio.features.store.search

import actions.Action
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SearchPageBinding
import app.lambdas2.HideSearchKeyboardAction
import app.lambdas2.SearchResults
import app.screens.lambdas.MultiActionLambda
import bindings.onEndShown
import com.elmerio.R
import com.elmerio.bases.BaseFragment
import com.elmerio.bases.showMessage
import com.elmerio.models.Product
import kotlinx.coroutines.launch
import listeners.ProductSearchListeners
import messages.ShowErrorEvent
import messages.ShowMessageEvent
import productviews.ProductListItemView
import selectionhost.SelectionHostImpl
import selectionlistener.SelectionListener
import viewmodels.ViewModelFactoryHelper

/** The product search (product details opens it for a tag): a text chosen in it is searched, then the keyboard hides; its results show page after page. */
class SearchFragment : BaseFragment<SearchPageBinding, SearchViewModel>() {
    /**
     * The JVM getter is renamed so it doesn't clash with getViewModel() below; the factory wraps
     * the default one.
     */
    @get:JvmName("screenViewModel")
    val viewModel by viewModels<SearchViewModel> { ViewModelFactoryHelper.create(this, defaultViewModelProviderFactory) }

    /**
     * A null text becomes "" and is still searched.
     */
    val listeners = ProductSearchListeners { text -> search(text.orEmpty()) }

    /** The chosen text; its listener hands it to listeners. */
    val selectionHost = SelectionHostImpl().also { MultiActionLambda(SelectionListener { MultiActionLambda(listeners, 18)(it) }, 12)(it) }

    /** The results: a row opens its product, its cart icon adds it to the cart. */
    val adapter = SearchResultsAdapter({ navigate(R.id.productDetailsFragment19, bundleOf("product_id" to it.id)) }) { id, _ -> viewModel.addToCart(id) }

    override fun getViewModel() = viewModel

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) = SearchPageBinding.inflate(inflater, container, false)

    override fun setupViews() {
        // If any part of the path to the search field is null, nothing is wired.
        val etSearch = binding?.content?.header?.toolbar?.searchBar?.etSearch ?: return
        binding!!.content.rvProducts.also { it.adapter = adapter }.onEndShown(::loadNextPage)
        // Returning true consumes every editor action, so the keyboard's own action doesn't run;
        // search() hides the keyboard instead.
        etSearch.setOnEditorActionListener { view, _, _ -> selectionHost.selection = view.text.toString(); true }
        // A tag opens the search already filled in and searched, as if typed.
        arguments?.getString("tag_name")?.let { etSearch.setText(it); selectionHost.selection = it }
    }

    override fun showState(state: Any?) {
        // The page number comes from pagination when the state arrives; page 1 replaces the rows.
        if (state is SearchResults) adapter.showPage(state.list, viewModel.pagination.currentPage)
    }

    override fun handleAction(action: Action) {
        when (action) {
            is ShowMessageEvent -> showMessage(action.message)
            is ShowErrorEvent -> showMessage(action.error.message)
        }
    }

    private fun search(text: String) {
        // A new text always starts from page 1.
        viewModel.search(text, 1)
        // If the view is gone, the keyboard step is skipped, but the search is still sent.
        val binding = binding ?: return
        // Runs in the view's scope, so it is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch { HideSearchKeyboardAction(binding)(this) }
    }

    /** At the list's end the next page of the text whose rows are shown loads, unless a page is loading or the last one came. */
    private fun loadNextPage() {
        // While the list end stays shown this is called again; the guard stops repeated requests
        // for the same page.
        if (viewModel.isLoading || viewModel.pagination.isLast) return
        // Uses shownText, not the field's current text, so an unsent edit doesn't mix pages. With
        // currentPage 3 this asks for page 4.
        viewModel.search(viewModel.shownText, viewModel.pagination.currentPage + 1)
    }
}

/** The search's product rows: page 1 replaces them, a later page adds to them; the screen says what a row tap and its cart icon do. */
class SearchResultsAdapter(private val onOpen: (Product) -> Unit, private val onAddToCart: (Long, String?) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val products = ArrayList<Product>()

    fun showPage(page: List<Product>, number: Int) {
        // Only page 1 clears. Two pages of 20 give 40 rows, and a page delivered twice is added
        // twice.
        if (number == 1) products.clear()
        products.addAll(page)
        // The whole list is redrawn for each page.
        notifyDataSetChanged()
    }

    override fun getItemCount() = products.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        object : RecyclerView.ViewHolder(ProductListItemView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // Set once per holder, when it is created, and not changed on bind.
            argOnAddToCartClick = onAddToCart
        }) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val product = products[position]
        (holder.itemView as ProductListItemView).bind(product)
        // Replaced on every bind, so a reused row opens its current product.
        holder.itemView.setOnClickListener { onOpen(product) }
    }
}
