/*
 * Wraps each ApplicationError it receives in a ShowErrorEvent and sends it through the order
 * details view model, suspending until sendEvent returns.
 */
package app.orders.events

import com.elmerio.domain.responseHandler.ApplicationError
import com.elmerio.features.store.orderDetails.OrderDetailsViewModel
import uievents.ShowErrorEvent

class OrderDetailsErrorCollector(
    private val orderDetailsViewModel: OrderDetailsViewModel
) : suspend (ApplicationError) -> Unit {

    override suspend fun invoke(applicationError: ApplicationError) {
        orderDetailsViewModel.sendEvent(ShowErrorEvent(applicationError))
    }
}
