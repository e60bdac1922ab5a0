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
    /**
     * The paging of shownText's results.
     */
    var pagination = BaseModel.Pagination()
    var isLoading = false
    /** The text whose results are shown: pagination is its paging. */
    var shownText = ""

    /** Counts the searches from page 1: only the latest one's pages reach the rows. */
    private var searchNumber = 0

    /**
     * Searches the page of the text's results (page 1 starts a new search); a page of the latest search goes to SearchResultHandler and the end
     * of its loading to SwitchLambda 0; a failure goes to the screen.
     */
    fun search(text: String, page: Int) {
        // Only a first page starts a new search. Later pages keep the current number, so they
        // count as part of the search they extend.
        if (page == 1) searchNumber++
        val number = searchNumber
        isLoading = true
        // number ties this call to its search. Once a newer page-1 search starts, this answer and
        // the end of its loading are dropped. onCompletion runs on success, failure and
        // cancellation alike. shownText changes only when an answer lands, so the old text stays
        // until then.
        executeRequest(productsRepository.searchCategory(text, page).onCompletion { if (number == searchNumber) SwitchLambda(this@SearchViewModel, 0)() },
            { if (number == searchNumber) { shownText = text; SearchResultHandler(this)(it) } }, ::showError)
    }

    /** Adds one of the product to the cart; the server's answer is shown as a message. */
    fun addToCart(id: Long) = executeRequest(productsRepository.addToCart(id, 1), { sendMessage(ShowMessageEvent(it.message)) }, ::showError)

    private fun showError(error: ApplicationError) = sendMessage(ShowErrorEvent(error))
}
