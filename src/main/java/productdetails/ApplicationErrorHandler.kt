/*
 * Reports a failed request on the product details screen by making two view model calls: first a
 * DismissLoadingEvent event, then a ShowErrorEvent message that carries the error.
 */
package productdetails

import com.elmerio.domain.responseHandler.ApplicationError
import com.elmerio.features.store.productDetails.ProductDetailsViewModel
import messages.ShowErrorEvent

class ApplicationErrorHandler(
    private val viewModel: ProductDetailsViewModel,
) : suspend (ApplicationError) -> Unit {
    override suspend fun invoke(error: ApplicationError) {
        // Loading is dismissed before the error message is sent.
        viewModel.sendEvent(DismissLoadingEvent)
        viewModel.sendMessage(ShowErrorEvent(error))
    }
}
