/*
 * Wraps a product grid list with its own stable-id adapter and an optional index click callback.
 */
package app.home.sections

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ProductGridBinding
import decorations.SpacingItemDecoration
import ui.DimenUtils
import homeadapters.ProductGridAdapter

class GridRowHolder(val binding: ProductGridBinding) : RecyclerView.ViewHolder(binding.root) {
    val adapter = ProductGridAdapter().apply {
        setHasStableIds(true)
    }
    var onIndexClick: ((Int) -> Unit)? = null

    init {
        // The item decoration applies 8dp horizontal and 6dp vertical spacing around each grid
        // item. The list is fixed-size, keeps up to 10 off-screen item views and does not do
        // nested scrolling.
        val horizontal = DimenUtils.dpToPx(8f)
        val vertical = DimenUtils.dpToPx(6f)

        binding.recyclerView.apply {
            setHasFixedSize(true)
            setItemViewCacheSize(10)
            setNestedScrollingEnabled(false)
            adapter = this@GridRowHolder.adapter
            addItemDecoration(
                SpacingItemDecoration(
                    horizontal, horizontal,
                    vertical, vertical
                )
            )
        }
    }
}
