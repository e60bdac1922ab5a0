package products

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.elmerio.models.Product
import databinding.ItemDynamicProductBinding

/** A product row: its name, and its quantity when the cart holds it; a tap hands the product to clickListener. */
class ProductItemHolder(val binding: ItemDynamicProductBinding) : RecyclerView.ViewHolder(binding.root) {
    var clickListener: ((Any) -> Unit)? = null

    fun bind(product: Product) {
        binding.productName.text = product.name
        binding.quantity.visibility = if (product.selectedInCart) View.VISIBLE else View.GONE
        binding.quantity.text = product.quantityInCart.toString()
        binding.root.setOnClickListener { clickListener?.invoke(product) }
    }
}
