package com.elmerio.bases

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.elmerio.R
import com.elmerio.models.Product
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** A bottom sheet of the store's screens. */
abstract class BaseBottomSheetFragment : BottomSheetDialogFragment() {
    fun dismissSheet() = dismiss()

    companion object {
        /** Opens the product's details from the sheet (extra and mask are the callers' unused defaults). */
        @JvmStatic
        fun showProduct(fragment: Fragment, product: Product, extra: Any?, mask: Int) =
            fragment.findNavController().navigate(R.id.productDetailsFragment, bundleOf("product_id" to product.id))
    }
}
