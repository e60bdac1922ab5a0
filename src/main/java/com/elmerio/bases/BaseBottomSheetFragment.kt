package com.elmerio.bases

import actions.Action
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import com.elmerio.R
import com.elmerio.models.Product
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import comments.ErrorAction
import comments.ToastAction

/** A bottom sheet of the store's screens. */
abstract class SheetFragment : BottomSheetDialogFragment() {
    fun dismissSheet() = dismiss()

    /**
     * Only takes effect once the dialog exists and is a BottomSheetDialog; otherwise it does
     * nothing.
     */
    fun setDraggable(draggable: Boolean) {
        (dialog as? BottomSheetDialog)?.behavior?.isDraggable = draggable
    }
}

/** BaseFragment's bottom-sheet form: inflates the binding, sets the views up and acts on the view model's actions. */
abstract class BaseBottomSheetFragment<VB : ViewBinding, VM : BaseViewModel> : SheetFragment(), BindingScreen<VB, VM> {
    var binding: VB? = null
        private set

    /**
     * Nothing is shown when the error has no message.
     */
    suspend fun showErrorAction(action: ErrorAction) = showMessage(action.error.message)

    suspend fun showToastAction(action: ToastAction) = showMessage(action.message)

    fun clearFocusingAndKeyboard() = hideKeyboard()

    /**
     * The binding is kept from here until onDestroyView, so it is non-null only while the view
     * exists.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflateBinding(inflater, container).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Called after super, so the view exists before it is set up and before collection of
        // actions and states starts.
        startScreen()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the sheet holds no reference to the destroyed view hierarchy; binding stays
        // null until the next onCreateView.
        binding = null
    }

    companion object {
        /** Opens the product's details from the sheet (extra and mask are the callers' unused defaults). */
        @JvmStatic
        fun showProduct(fragment: Fragment, product: Product, extra: Any?, mask: Int) =
            fragment.findNavController().navigate(R.id.productDetailsFragment19, bundleOf("product_id" to product.id))
    }
}
