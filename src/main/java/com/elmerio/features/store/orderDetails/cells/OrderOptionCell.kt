package com.elmerio.features.store.orderDetails.cells

import android.content.Context
import androidx.appcompat.widget.AppCompatTextView
import com.elmerio.models.OrderProduct

/** The options chosen for an order's product; a tap reports the cell and its product. */
class OrderOptionCell(context: Context) : AppCompatTextView(context) {
    var data: OrderProduct? = null
        private set

    fun setOrderOptionsData(product: OrderProduct) {
        data = product
        // Null options give empty text; options "Red" and "XL" give "Red, XL".
        text = product.options.orEmpty().joinToString(", ")
    }

    fun setOnOrderOptionCLick(listener: ((OrderOptionCell, Any) -> Int)?) {
        // A tap before data is set does nothing; the listener's Int result is ignored. A null
        // listener removes the click handler.
        setOnClickListener(listener?.let { l -> { _ -> data?.let { l(this, it) } } })
    }
}
