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
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import comments.ErrorAction
import comments.ToastAction
import kotlinx.coroutines.launch

/** A bottom sheet of the store's screens. */
abstract class SheetFragment : BottomSheetDialogFragment() {
    fun dismissSheet() = dismiss()

    fun setDraggable(draggable: Boolean) {
        (dialog as? BottomSheetDialog)?.behavior?.isDraggable = draggable
    }
}

/** BaseFragment's bottom-sheet form: inflates the binding, sets the views up and acts on the view model's actions. */
abstract class BaseBottomSheetFragment<VB : ViewBinding, VM : BaseViewModel> : SheetFragment() {
    var binding: VB? = null
        private set

    abstract fun getViewModel(): VM

    /** The screens give their binding under one of two names: inflateBinding or createBinding. */
    open fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): VB = createBinding(inflater, container)

    open fun createBinding(inflater: LayoutInflater, container: ViewGroup?): VB =
        throw NotImplementedError("${javaClass.name} overrides neither inflateBinding nor createBinding")

    open fun setupViews() {}

    open fun setupAdapterListener() {}

    open fun onViewCreatedExtra() {}

    /** Each action of the view model; handleAction and onAction are the same hook under two names. */
    open fun handleAction(action: Action) = onAction(action)

    open fun onAction(action: Action) {}

    suspend fun showErrorAction(action: ErrorAction) = showMessage(action.error.message)

    suspend fun showToastAction(action: ToastAction) = showMessage(action.message)

    fun clearFocusingAndKeyboard() = hideKeyboard()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflateBinding(inflater, container).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setupAdapterListener()
        onViewCreatedExtra()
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
