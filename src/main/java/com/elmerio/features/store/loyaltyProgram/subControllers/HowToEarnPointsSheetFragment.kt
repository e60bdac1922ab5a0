package com.elmerio.features.store.loyaltyProgram.subControllers

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import bindings.textList
import com.elmerio.models.LoyaltyProgram
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** How to earn a point ("point_item"); [dismissListener] runs when the sheet is closed. */
class HowToEarnPointsSheetFragment : BottomSheetDialogFragment() {
    var dismissListener: (() -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val point = requireArguments().getParcelable<LoyaltyProgram.Point>("point_item")
        return textList(inflater.context, listOf("${point?.type}", "+${point?.points}"))
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissListener?.invoke()
    }

    fun dismissSheet() = dismiss()
}
