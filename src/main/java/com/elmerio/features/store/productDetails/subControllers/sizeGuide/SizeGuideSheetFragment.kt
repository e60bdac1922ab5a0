package com.elmerio.features.store.productDetails.subControllers.sizeGuide

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.views.ClickListener
import bindings.closeButton
import com.elmerio.bases.SheetFragment

/** The product's size guide. */
class SizeGuideSheetFragment : SheetFragment() {
    /**
     * Only a close button is shown; its ClickListener carries this sheet and 22.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        closeButton(inflater.context, ClickListener(this, 22))
}
