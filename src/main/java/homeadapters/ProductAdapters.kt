package homeadapters

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elmerio.models.Product

/** A home strip of products; a tap reports the product's index. */
open class ProductStripAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var products: List<Product> = emptyList()
        set(value) { field = value; notifyDataSetChanged() }
    var onItemClick: ((Int) -> Unit)? = null

    override fun getItemCount() = products.size

    override fun getItemId(position: Int) = products[position].id

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(TextView(parent.context)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder.itemView as TextView).text = products[position].id.toString()
        holder.itemView.setOnClickListener { onItemClick?.invoke(holder.bindingAdapterPosition) }
    }
}

class ProductGridAdapter : ProductStripAdapter()

class ProductCarouselAdapter : ProductStripAdapter()
