package com.elmerio.features.store.search

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.databinding.SearchPageBinding
import app.lambdas2.HideSearchKeyboardAction
import app.screens.lambdas.MultiActionLambda
import com.elmerio.bases.BaseFragment
import kotlinx.coroutines.launch
import listeners.ProductSearchListeners
import selectionhost.SelectionHostImpl
import selectionlistener.SelectionListener
import viewmodels.ViewModelFactoryHelper

/** The product search (product details opens it for a tag): a text chosen in it is searched, then the keyboard hides. */
class SearchFragment : BaseFragment<SearchPageBinding, SearchViewModel>() {
    @get:JvmName("screenViewModel")
    val viewModel by viewModels<SearchViewModel> { ViewModelFactoryHelper.create(this, defaultViewModelProviderFactory) }

    val listeners = ProductSearchListeners { text -> search(text.orEmpty()) }

    /** The chosen text; its listener hands it to listeners. */
    val selectionHost = SelectionHostImpl().also { MultiActionLambda(SelectionListener { MultiActionLambda(listeners, 18)(it) }, 12)(it) }

    override fun getViewModel() = viewModel

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) = SearchPageBinding.inflate(inflater, container, false)

    override fun setupViews() {
        val etSearch = binding?.content?.header?.toolbar?.searchBar?.etSearch ?: return
        etSearch.setOnEditorActionListener { view, _, _ -> selectionHost.selection = view.text.toString(); true }
        arguments?.getString("tag_name")?.let { etSearch.setText(it); selectionHost.selection = it }
    }

    private fun search(text: String) {
        viewModel.search(text, 1)
        val binding = binding ?: return
        viewLifecycleOwner.lifecycleScope.launch { HideSearchKeyboardAction(binding)(this) }
    }
}
