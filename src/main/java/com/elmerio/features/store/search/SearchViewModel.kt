package com.elmerio.features.store.search

import app.flow.CommentRepository
import app.lambdas2.SearchResultHandler
import app.lambdas2.SwitchLambda
import com.elmerio.bases.BaseViewModel
import com.elmerio.domain.responseHandler.ApplicationError
import com.elmerio.models.BaseModel
import kotlinx.coroutines.flow.onCompletion
import messages.ShowErrorEvent
import messages.ShowMessageEvent
import javax.inject.Inject

/** The product search: the text shown, where its paging stands and whether a page is loading. */
class SearchViewModel @Inject constructor(val productsRepository: CommentRepository) : BaseViewModel() {
    var pagination = BaseModel.Pagination()
    var isLoading = false
    /** The text whose results are shown: pagination is its paging. */
    var shownText = ""

    /**
     * Searches the page of the text's results; the page goes to SearchResultHandler (a later page only while its text's rows are shown), the end of
     * loading to SwitchLambda 0, a failure to the screen.
     */
    fun search(text: String, page: Int) {
        isLoading = true
        executeRequest(productsRepository.searchCategory(text, page).onCompletion { SwitchLambda(this@SearchViewModel, 0)() },
            { if (page == 1 || text == shownText) { shownText = text; SearchResultHandler(this)(it) } }, ::showError)
    }

    /** Adds one of the product to the cart; the server's answer is shown as a message. */
    fun addToCart(id: Long) = executeRequest(productsRepository.addToCart(id, 1), { sendMessage(ShowMessageEvent(it.message)) }, ::showError)

    private fun showError(error: ApplicationError) = sendMessage(ShowErrorEvent(error))
}
