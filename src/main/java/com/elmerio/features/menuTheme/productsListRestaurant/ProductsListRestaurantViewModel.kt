/*
 * Requests one page of products for a category, or of offers when the category id is "offers", and
 * fetches a single product's details; each request goes through executeRequest with handlers built
 * on this view model.
 */
package com.elmerio.features.menuTheme.productsListRestaurant

import com.elmerio.bases.BaseViewModel
import com.elmerio.models.BaseModel
import com.elmerio.models.StoreCategory
import javax.inject.Inject
import productlist.ErrorHandler
import productlist.SuccessHandler
import app.flow.CommentRepository
import app.screens.lambdas.MultiActionLambda

class ProductsListRestaurantViewModel @Inject constructor(
    private val productsRepository: CommentRepository
): BaseViewModel(){


    var paging = BaseModel.Pagination()
    var isLoading = false
    fun loadProducts(category: StoreCategory,  paging: BaseModel.Pagination){
        isLoading = true
        // Offers are chosen by the string id and other categories by numId sent as text; both use
        // the page from the paging argument, not from the paging field.
        val request = if (category.id == "offers") {
            productsRepository.getOffers(paging.currentPage, "")
        } else productsRepository.getProducts(paging.currentPage, category.numId.toString(), "")

        executeRequest(request, SuccessHandler(this), onError = ErrorHandler(this))
    }

    /** A product was tapped: its details come back as ProductDetailsState. */
    fun getProductDetails(id: Long) = executeRequest(productsRepository.getProductDetails(id, false), MultiActionLambda(this, 3))

}
