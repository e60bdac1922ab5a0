package homeadapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elmerio.models.Product
import productviews.ProductCardView

/** A home strip of products as cards: a tap reports the product's index, a card's cart icon its id and type. */
open class ProductStripAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Any new list rebinds every card.
     */
    var products: List<Product> = emptyList()
        set(value) { field = value; notifyDataSetChanged() }
    var onItemClick: ((Int) -> Unit)? = null
    var onAddToCart: ((Long, String?) -> Unit)? = null

    override fun getItemCount() = products.size

    override fun getItemId(position: Int) = products[position].id

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(ProductCardView(parent.context)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder.itemView as ProductCardView).apply { bind(products[position]); argOnAddToCartClick = onAddToCart }
        // bindingAdapterPosition is read at tap time, so it follows moves. It is -1 while the row
        // is being removed.
        holder.itemView.setOnClickListener { onItemClick?.invoke(holder.bindingAdapterPosition) }
    }
}

class ProductGridAdapter : ProductStripAdapter()

class ProductCarouselAdapter : ProductStripAdapter()
