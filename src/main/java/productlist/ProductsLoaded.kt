package productlist

import actions.Action
import com.elmerio.domain.responseHandler.ApplicationError
import com.elmerio.models.Product

/** A page of products for the list. */
class ProductsLoaded(val products: ArrayList<Product>) : Action

/** The products could not be loaded. */
class ProductsLoadFailed(val error: ApplicationError) : Action
