/*
 * Turns a callback value into a NotificationsViewModel event: kind 0 wraps it as an ApiResult in
 * NotificationsResult, and any other kind sends ProductDetailsLoaded with the
 * ProductDetailsResponseModel's data.
 */
package app.lambda

import com.elmerio.features.store.notifications.NotificationsViewModel
import com.elmerio.models.ProductDetailsResponseModel
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import result.ApiResult

class NotificationsLambda(
    val viewModel: NotificationsViewModel,
    val kind: Int,
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        // A value of the wrong type for the kind throws ClassCastException, and a null data field
        // in the non-zero branch sends no event.
        when (this.kind) {
            0 -> {
                this.viewModel.sendEvent(
                    NotificationsResult(value as ApiResult),
                )
            }

            else -> {
                (value as ProductDetailsResponseModel).data?.let {
                    this.viewModel.sendEvent(
                        ProductDetailsLoaded(it),
                    )
                }
            }
        }
        return Unit
    }
}
