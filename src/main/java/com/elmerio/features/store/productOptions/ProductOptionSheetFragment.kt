package com.elmerio.features.store.productOptions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.lambdas.DispatchLambda
import app.views.ClickListener
import com.elmerio.R
import com.elmerio.features.store.productOptions.subControllers.SelectColorBottomSheetFragment
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import databinding.ProductOptionSheetBinding

/** The sheet with the product's options; its colour option ("option_id", "colors") opens the colour sheet. */
class ProductOptionSheetFragment : BottomSheetDialogFragment() {
    /**
     * Cleared in onDestroyView so the sheet holds no views after they are destroyed.
     */
    var binding: ViewBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ProductOptionSheetBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<View>(R.id.closeIcon).setOnClickListener(ClickListener(this, 23))
        view.findViewById<View>(R.id.colorOption).setOnClickListener {
            val sheet = SelectColorBottomSheetFragment()
            // The colour sheet gets this sheet's arguments, which is where it reads "colors".
            sheet.arguments = arguments
            // Bundle.getLong gives 0 when "option_id" is absent, and null when there are no
            // arguments.
            sheet.onColorSelected = { DispatchLambda(this, arguments?.getLong("option_id"), sheet, 8)(it) }
            // Shown through childFragmentManager, so it belongs to this sheet.
            sheet.show(childFragmentManager, null)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
