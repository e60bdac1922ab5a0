/*
 * When a wishlist change fails, posts a WishlistStateEvent with the opposite of the requested
 * state. For example, a failed add sends false.
 */
package productdetails

import com.elmerio.domain.responseHandler.ApplicationError
import com.elmerio.features.store.productDetails.ProductDetailsViewModel

class WishlistErrorHandler(
    private val viewModel: ProductDetailsViewModel,
    private val addToWishlist: Boolean,
) : suspend (ApplicationError) -> Unit {
    override suspend fun invoke(error: ApplicationError) {
        viewModel.sendEvent(WishlistStateEvent(!addToWishlist))
    }
}
