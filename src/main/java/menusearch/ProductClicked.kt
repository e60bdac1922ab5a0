package menusearch

import actions.Action
import com.elmerio.models.ProductDetails

/** The details of the product tapped in the search results, for the previous screen. */
class ProductClicked(val product: ProductDetails) : Action
