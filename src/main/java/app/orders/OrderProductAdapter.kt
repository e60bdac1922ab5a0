package app.orders

import app.utils.TextRowAdapter
import com.elmerio.models.OrderProduct
import com.elmerio.models.Product

/** An order's products; a tap opens the product. */
class OrderProductAdapter(val items: List<OrderProduct>) : TextRowAdapter(7) {
    /**
     * Not called by the adapter itself: taps go through ItemClickListener with kind 7.
     */
    var onProductClick: ((Product) -> Unit)? = null
    override val rows get() = items
    /**
     * A null name shows as an empty row.
     */
    override fun label(item: Any?) = (item as OrderProduct).name
}
