package restaurant

import actions.Action
import com.elmerio.models.ProductDetails

/** A product's details arrived for the restaurant menu. */
class ProductDetailsState(val details: ProductDetails) : Action
