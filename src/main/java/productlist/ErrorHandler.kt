package productlist

import com.elmerio.features.menuTheme.productsListRestaurant.ProductsListRestaurantViewModel
import com.elmerio.domain.responseHandler.ApplicationError

/** Loading a page of products failed: loading stops and the screen gets the error. */
class ErrorHandler(private val viewModel: ProductsListRestaurantViewModel) : (ApplicationError) -> Unit {
    override fun invoke(error: ApplicationError) {
        viewModel.isLoading = false
        viewModel.sendEvent(ProductsLoadFailed(error))
    }
}
