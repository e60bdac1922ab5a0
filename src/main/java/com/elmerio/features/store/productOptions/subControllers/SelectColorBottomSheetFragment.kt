package com.elmerio.features.store.productOptions.subControllers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import bindings.textList
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** The sheet to pick an option's colour among "colors" (hex); a tap gives it to onColorSelected. */
class SelectColorBottomSheetFragment : BottomSheetDialogFragment() {
    /**
     * While null, a colour tap does nothing.
     */
    var onColorSelected: ((String) -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Without "colors" the sheet is empty.
        val colors = arguments?.getStringArrayList("colors") ?: arrayListOf()
        // Child i is colour i; this relies on textList adding one child per text, in order.
        return textList(inflater.context, colors).apply { colors.forEachIndexed { i, hex -> getChildAt(i).setOnClickListener { onColorSelected?.invoke(hex) } } }
    }

    /** Closes the sheet. */
    fun s() = dismiss()
}
