package com.elmerio.features.menuTheme.contactRestaurantSheet

import about.StoreAboutList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.flow.CommentRepository
import app.lambda2.DispatchLambda
import bindings.rowList
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.launch
import viewmodels.ViewModelFactoryHelper

/** The sheet with the restaurant's contact ways; a tap opens one. */
class ContactRestaurantBottomSheetFragment : BottomSheetDialogFragment() {
    fun viewModel(): ContactUsRestaurantViewModel =
        ViewModelProvider(this, ViewModelFactoryHelper.create(this, defaultViewModelProviderFactory))[ContactUsRestaurantViewModel::class.java]

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = FrameLayout(inflater.context)
        viewModel().loadContacts()
        lifecycleScope.launch {
            viewModel().state.collect { state ->
                if (state is StoreAboutList) root.addView(rowList(root.context, state.items, { it.title }) { DispatchLambda(this@ContactRestaurantBottomSheetFragment, 25)(it.url) })
            }
        }
        return root
    }
}

/** The restaurant's contact ways (store-about rows) for the sheet. */
class ContactUsRestaurantViewModel(private val repository: CommentRepository) : com.elmerio.bases.BaseViewModel() {
    fun loadContacts() = executeRequest(repository.getContacts(), DispatchLambda(this, 26)::invoke)
}
