package com.elmerio.features.store.cart.subControllers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.views.ClickListener
import com.elmerio.R
import com.elmerio.bases.SheetFragment

/** Asks to remove a product from the cart; confirming runs [onAction]. */
class DeleteCartProductSheetFragment : SheetFragment() {
    /**
     * Stays null until the opener sets it.
     */
    var onAction: (() -> Unit)? = null

    /**
     * The whole sheet is one text view, so a tap anywhere on it is the confirming click.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(inflater.context).apply { setText(R.string.delete); setOnClickListener(ClickListener(this@DeleteCartProductSheetFragment, 27)) }
}

/** Shows a product's special price; its button runs [onAction]. */
class SpecialPriceSheetFragment : SheetFragment() {
    var onAction: (() -> Unit)? = null

    /**
     * As with the delete sheet, the sheet is one text view and a tap anywhere on it is the click.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(inflater.context).apply { setText(R.string.ok); setOnClickListener(ClickListener(this@SpecialPriceSheetFragment, 28)) }
}
