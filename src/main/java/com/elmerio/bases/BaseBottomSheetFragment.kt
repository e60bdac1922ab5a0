package com.elmerio.bases

import actions.Action
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import com.elmerio.R
import com.elmerio.models.Product
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.launch

/** A bottom sheet of the store's screens. */
abstract class SheetFragment : BottomSheetDialogFragment() {
    fun dismissSheet() = dismiss()
}

/** BaseFragment's bottom-sheet form: inflates the binding, sets the views up and acts on the view model's actions. */
abstract class BaseBottomSheetFragment<VB : ViewBinding, VM : BaseViewModel> : SheetFragment() {
    var binding: VB? = null
        private set

    abstract fun getViewModel(): VM

    abstract fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): VB

    open fun setupViews() {}

    open fun handleAction(action: Action) {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflateBinding(inflater, container).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        viewLifecycleOwner.lifecycleScope.launch { getViewModel().actions.collect { handleAction(it) } }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    companion object {
        /** Opens the product's details from the sheet (extra and mask are the callers' unused defaults). */
        @JvmStatic
        fun showProduct(fragment: Fragment, product: Product, extra: Any?, mask: Int) =
            fragment.findNavController().navigate(R.id.productDetailsFragment19, bundleOf("product_id" to product.id))
    }
}
