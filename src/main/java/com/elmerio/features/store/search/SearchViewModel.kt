package com.elmerio.features.store.search

import app.flow.CommentRepository
import app.lambdas2.SearchResultHandler
import app.lambdas2.SwitchLambda
import com.elmerio.bases.BaseViewModel
import com.elmerio.models.BaseModel
import kotlinx.coroutines.flow.onCompletion
import javax.inject.Inject

/** The product search: where paging stands and whether a page is loading. */
class SearchViewModel @Inject constructor(val productsRepository: CommentRepository) : BaseViewModel() {
    var pagination = BaseModel.Pagination()
    var isLoading = false

    /** Searches the page of the text's results; the page goes to SearchResultHandler, and the end of loading to SwitchLambda 0. */
    fun search(text: String, page: Int) {
        isLoading = true
        executeRequest(productsRepository.searchCategory(text, page).onCompletion { SwitchLambda(this@SearchViewModel, 0)() }, SearchResultHandler(this))
    }
}
