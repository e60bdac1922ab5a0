/*
 * Handles a loaded product details response. It posts the details as a GetProductDetails event and
 * then starts follow-up fetches through the view model's commentRepository: recommendations when
 * allowed, then custom fields and price. Each fetch sends its result to a ViewModelCallback tagged
 * with its own number. Any loyalty prize is posted last.
 */
package productdetails

import com.elmerio.features.store.productDetails.ProductDetailsViewModel
import com.elmerio.models.ProductDetailsResponseModel

class ProductDetailsLoadedHandler(
    private val viewModel: ProductDetailsViewModel,
    private val showExtras: Boolean,
    private val isReload: Boolean,
    private val productId: Long,
) : (ProductDetailsResponseModel) -> Unit {
    override fun invoke(response: ProductDetailsResponseModel) {
        // When data is null, no event is sent and no fetch is made. A loyalty prize is still
        // posted in that case.
        response.data?.let {
            viewModel.sendEvent(GetProductDetails(it))
            // A null features value or a null flag counts as false.
            val shouldFetchRecommendations = it.features?.showYouMayLike == true
            // For example, showYouMayLike true with showExtras false and isReload true skips the
            // recommendations fetch.
            if (shouldFetchRecommendations && !showExtras && !isReload) {
                viewModel.fetchData(
                    viewModel.commentRepository.getProductMaybeYouLikeProducts(productId),
                    successHandler = ViewModelCallback(viewModel, 2)
                )
            }

            // Custom fields are fetched whenever data is present, and null is passed as the third
            // argument.
            viewModel.fetchData(
                    viewModel.commentRepository.getProductCustomFields(productId),
                    ViewModelCallback(viewModel, 6),
                    null
            )
            // The price fetch passes the price that was just loaded, together with showExtras.
            viewModel.fetchData(
                    viewModel.commentRepository.getProductPrice(productId, it.price, showExtras),
                    successHandler = ViewModelCallback(viewModel, 3)
            )
        }
        response.loyaltyPrize?.let { viewModel.sendEvent(GetLoyaltyPrize(it)) }
    }
}
