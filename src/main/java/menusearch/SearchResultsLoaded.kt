package menusearch

import actions.Action
import com.elmerio.models.Product

/** A page of search results for the list. */
class SearchResultsLoaded(val products: ArrayList<Product>) : Action
