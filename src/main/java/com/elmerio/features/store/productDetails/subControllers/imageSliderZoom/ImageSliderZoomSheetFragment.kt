package com.elmerio.features.store.productDetails.subControllers.imageSliderZoom

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import bindings.closeButton
import callbacks.MultiActionLambda
import com.elmerio.bases.SheetFragment

class ImageSliderZoomSheetFragment : SheetFragment() {
    /**
     * Only a close button is shown; each tap passes its argument to a new MultiActionLambda with
     * this sheet and 27.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        closeButton(inflater.context) { MultiActionLambda(this, 27)(it) }
}
