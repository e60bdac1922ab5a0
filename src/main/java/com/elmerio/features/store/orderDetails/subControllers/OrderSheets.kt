package com.elmerio.features.store.orderDetails.subControllers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.orders.OrderProductAdapter
import app.screens.lambdas.MultiActionLambda
import bindings.rowList
import com.elmerio.R
import com.elmerio.bases.BaseBottomSheetFragment
import com.elmerio.bases.SheetFragment
import com.elmerio.models.OrderProduct

/** The sheet to cancel an order. */
class CancelOrderSheetFragment : SheetFragment() {
    /**
     * A single "cancel" row, whose tap goes to MultiActionLambda with 4.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        rowList(inflater.context, listOf(getString(R.string.cancel)), { it }, MultiActionLambda(this, 4))
}

/** The sheet of an order's products and their chosen options; a product's tap opens it. */
class OrderOptionDetailsSheetFragment : SheetFragment() {
    /** The order's products, set by the opener. */
    var products: List<OrderProduct> = emptyList()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        rowList(inflater.context, listOf(getString(R.string.close)), { it }, MultiActionLambda(this, 5)).apply {
            // Inserted at index 0, so the products sit above the close row.
            addView(RecyclerView(context).apply {
                layoutManager = LinearLayoutManager(context)
                adapter = OrderProductAdapter(products).apply { onProductClick = { BaseBottomSheetFragment.showProduct(this@OrderOptionDetailsSheetFragment, it, null, 0) } }
            }, 0)
        }
}
