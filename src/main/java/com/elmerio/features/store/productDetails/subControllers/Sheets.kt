package com.elmerio.features.store.productDetails.subControllers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.views.ClickListener
import bindings.closeButton
import bindings.textList
import callbacks.MultiActionLambda
import com.elmerio.bases.SheetFragment
import com.elmerio.models.Product
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** Shows a view that the product's web content produced. */
class CustomViewFromWebViewSheetFragment(private val parentView: View) : BottomSheetDialogFragment() {
    /**
     * A view that already has a parent can't be added to another, so it is detached from any
     * earlier parent before being returned.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        (parentView.parent as? ViewGroup)?.removeView(parentView)
        return parentView
    }
}

/** The products a bundle product is made of ("consisted_products"). */
class ProductGroupSheetFragment : SheetFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // A missing argument gives an empty list, so only the close button shows.
        val products = arguments?.getParcelableArrayList<Product>("consisted_products") ?: arrayListOf()
        return textList(inflater.context, products.map { "#${it.id}" }).apply {
            // Child i is product i's row; this relies on textList adding one child per text, in
            // order.
            products.forEachIndexed { i, product -> getChildAt(i).setOnClickListener { MultiActionLambda(this@ProductGroupSheetFragment, 14)(product) } }
            // Added last, so the product rows keep indices 0 to n-1.
            addView(closeButton(context, ClickListener(this@ProductGroupSheetFragment, 15)))
        }
    }
}
