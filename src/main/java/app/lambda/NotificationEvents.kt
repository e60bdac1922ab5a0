package app.lambda

import actions.Action
import com.elmerio.models.ProductDetails
import result.ApiResult

/** The notifications' answer. */
data class NotificationsResult(val result: ApiResult) : Action

/** A notification's product, loaded. */
data class ProductDetailsLoaded(val productDetails: ProductDetails) : Action
