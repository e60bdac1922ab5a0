package menusearch

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import bindings.MenuSearchBinding
import com.elmerio.features.menuTheme.search.MenuSearchFragment

/** Loads the next page of results when the last row shows, unless a page is loading or the last one came. */
class SearchScrollListener(
    private val fragment: MenuSearchFragment,
    private val layoutManager: LinearLayoutManager,
    private val binding: MenuSearchBinding
) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val viewModel = fragment.getViewModel()
        // Only downward scrolls count. The guard stops a second request while one loads or after
        // the last page.
        if (dy <= 0 || viewModel.isLoading || viewModel.paging.isLast) return
        // The last row is visible, e.g. position 19 of 20 items.
        if (layoutManager.findLastVisibleItemPosition() >= layoutManager.itemCount - 1) {
            // Set before the request, so further scroll events cannot request the same page again.
            viewModel.isLoading = true
            viewModel.paging.currentPage++
            viewModel.search(binding.etSearch.text.toString())
        }
    }
}
