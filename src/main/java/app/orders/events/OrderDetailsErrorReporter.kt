package app.orders.events

import com.elmerio.domain.responseHandler.ApplicationError
import com.elmerio.features.store.orderDetails.OrderDetailsViewModel
import uievents.ShowErrorEvent

/**
 * Forwards an [ApplicationError] to the order details view model as an error event.
 */
class OrderDetailsErrorReporter(
    private val orderDetailsViewModel: OrderDetailsViewModel
) : suspend (ApplicationError) -> Unit {
    /**
     * Suspends only as long as sendEvent does; the error is wrapped unchanged, without filtering
     * or mapping.
     */
    override suspend fun invoke(error: ApplicationError) {
        orderDetailsViewModel.sendEvent(ShowErrorEvent(error))
    }
}
