/*
 * Holds the search page counter and loading flag that the search screen reads and resets, and
 * searches for a text at paging.currentPage with the result passed to SearchSuccessHandler.
 */
package com.elmerio.features.menuTheme.search

import com.elmerio.bases.BaseViewModel
import com.elmerio.models.BaseModel
import javax.inject.Inject
import menusearch.SearchSuccessHandler
import app.flow.CommentRepository

class MenuSearchViewModel @Inject constructor(
    val productsRepository: CommentRepository): BaseViewModel() {

    var paging = BaseModel.Pagination()
    var isLoading = false
    fun search(text: String) {
        val request = productsRepository.searchProducts(text, page = paging.currentPage)
        executeRequest(request, SearchSuccessHandler(this))
    }
}
