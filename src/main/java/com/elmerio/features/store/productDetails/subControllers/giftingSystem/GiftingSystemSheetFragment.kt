package com.elmerio.features.store.productDetails.subControllers.giftingSystem

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.views.ClickListener
import bindings.closeButton
import com.elmerio.bases.SheetFragment

/** Sending the product as a gift. */
class GiftingSystemSheetFragment : SheetFragment() {
    /**
     * Only a close button is shown; its ClickListener carries this sheet and 20.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        closeButton(inflater.context, ClickListener(this, 20))
}
