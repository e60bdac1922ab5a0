package app.lambdas2

import actions.Action
import com.elmerio.models.Product

/** A page of search results and the sort options offered with it. */
data class SearchResults(val list: ArrayList<Product>, val sortOptions: ArrayList<*>) : Action
