package menusearch

import com.elmerio.features.menuTheme.search.MenuSearchViewModel
import com.elmerio.models.BaseModel
import com.elmerio.models.Product

/** A page of search results arrived: whether it was the last is kept for paging, and the screen gets the products. */
class SearchSuccessHandler(private val viewModel: MenuSearchViewModel) : (BaseModel<ArrayList<Product>>) -> Unit {
    override fun invoke(response: BaseModel<ArrayList<Product>>) {
        // Cleared first, so the next page can still load when the answer has no pagination.
        viewModel.isLoading = false
        response.pagination?.let {
            viewModel.paging.isLast = it.isLast
            viewModel.paging.total = it.total
        }
        // A null data list sends an empty page rather than null.
        viewModel.sendEvent(SearchResultsLoaded(response.data ?: ArrayList()))
    }
}
