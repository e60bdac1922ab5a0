package productlist

import com.elmerio.features.menuTheme.productsListRestaurant.ProductsListRestaurantViewModel
import com.elmerio.models.BaseModel
import com.elmerio.models.Product

/** A page of a category's products arrived: the paging follows the server's and the screen gets the products. */
class SuccessHandler(private val viewModel: ProductsListRestaurantViewModel) : (BaseModel<ArrayList<Product>>) -> Unit {
    override fun invoke(response: BaseModel<ArrayList<Product>>) {
        viewModel.isLoading = false
        response.pagination?.let { viewModel.paging = it }
        viewModel.sendEvent(ProductsLoaded(response.data ?: ArrayList()))
    }
}
