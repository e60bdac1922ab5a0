/*
 * Suspending error sink: each ApplicationError passed in becomes a ShowErrorEvent that is handed
 * to the order details view model, with no filtering or mapping.
 */
package app.orders.events

import com.elmerio.domain.responseHandler.ApplicationError
import com.elmerio.features.store.orderDetails.OrderDetailsViewModel
import uievents.ShowErrorEvent

class OrderDetailsFailureCollector(
    private val orderDetailsViewModel: OrderDetailsViewModel
) : suspend (ApplicationError) -> Unit {

    override suspend fun invoke(applicationError: ApplicationError) {
        orderDetailsViewModel.sendEvent(ShowErrorEvent(applicationError))
    }
}
