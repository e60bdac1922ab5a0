package com.elmerio.features.store.productDetails.subControllers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.views.ClickListener
import bindings.closeButton
import com.elmerio.bases.SheetFragment

/** The product's installment offers. */
class InstallmentsBottomSheetFragment : SheetFragment() {
    /**
     * Only a close button is shown; its ClickListener carries this sheet and 13.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        closeButton(inflater.context, ClickListener(this, 13))
}

/** The rest of the product's details. */
class MoreProductDetailsSheetFragment : SheetFragment() {
    /**
     * Only a close button is shown; its ClickListener carries this sheet and 14.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        closeButton(inflater.context, ClickListener(this, 14))
}

/** Ordering the product at once. */
class QuickOrderSheetFragment : SheetFragment() {
    /**
     * Only a close button is shown; its ClickListener carries this sheet and 16.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        closeButton(inflater.context, ClickListener(this, 16))
}
