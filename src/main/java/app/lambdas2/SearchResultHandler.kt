/*
 * Turns a loaded product category into search state on the view model, replacing each null part
 * with an empty default before posting.
 */
package app.lambdas2

import com.elmerio.features.store.search.SearchViewModel
import com.elmerio.models.BaseModel
import com.elmerio.models.ProductsCategory

class SearchResultHandler(private val viewModel: SearchViewModel) : (ProductsCategory) -> Unit {
    override fun invoke(productsCategory: ProductsCategory) {
        // A missing pagination overwrites the previous value with a fresh default instead of
        // keeping it.
        viewModel.pagination = productsCategory.pagination ?: BaseModel.Pagination()

        // Fetch data content
        val list = productsCategory.data ?: ArrayList()

        // Fetch sort options content
        val sortOptions = productsCategory.sortOptions ?: ArrayList()

        // Post model
        viewModel.postState(SearchResults(list, sortOptions))
    }
}
