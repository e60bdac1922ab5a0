/*
 * Wraps a product carousel whose list snaps to the item nearest its center after scrolling, with
 * an optional item click callback left for callers to set.
 */
package app.home.sections

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.LinearSnapHelper
import app.databinding.ProductRowBinding
import homeadapters.ProductCarouselAdapter

class SnappingRowHolder(val binding: ProductRowBinding) : RecyclerView.ViewHolder(binding.root) {
    val adapter = ProductCarouselAdapter()
    var onItemClick: ((Int) -> Unit)? = null

    init {
        binding.recyclerView.apply {
            adapter = this@SnappingRowHolder.adapter
            setHasFixedSize(true)
            setItemViewCacheSize(10)
            // attach the snap helper to the list
            LinearSnapHelper().attachToRecyclerView(this)
        }
    }
}
