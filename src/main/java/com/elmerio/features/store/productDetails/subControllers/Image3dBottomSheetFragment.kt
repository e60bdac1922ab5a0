package com.elmerio.features.store.productDetails.subControllers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import bindings.closeButton
import callbacks.MultiActionLambda
import com.elmerio.bases.SheetFragment

/**
 * The sheet is only a close button; each tap builds a new MultiActionLambda with this sheet and 13
 * and passes it the tap's argument.
 */
class Image3dBottomSheetFragment : SheetFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        closeButton(inflater.context) { MultiActionLambda(this, 13)(it) }
}
