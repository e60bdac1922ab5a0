/*
 * Loads paged comments for a store page or a product from two repositories and reports comments,
 * turning progress and results into events for the screens that use this view model. Both load
 * methods emit into the same listFlow, so the newest load replaces what the screen shows.
 */
package com.elmerio.features.store.allComments

import actions.LoadingAction
import com.elmerio.bases.BaseViewModel
import comments.ErrorAction
import comments.ReportSuccessAction
import dagger.hilt.android.lifecycle.HiltViewModel
import app.flow.CommentRepository
import data.ProductCommentRepository
import javax.inject.Inject

@HiltViewModel
class AllCommentsViewModel @Inject constructor(
    private val storeRepository: CommentRepository,
    private val prodRepository: ProductCommentRepository,
) : BaseViewModel() {

    fun loadStoreComments(pageId: String) {
        // The repository callback forwards its loading state as LoadingAction events, while the
        // results are emitted into listFlow.
        collectFlow(storeRepository.loadStoreComments(pageId) { sendEvent(LoadingAction(it)) }) { listFlow.emit(it) }
    }

    /** Reports a comment: loading shows while the request runs; success or the error follows. */
    fun validateReport(commentId: Long) {
        sendEvent(LoadingAction(true))
        executeRequest(storeRepository.reportComment(commentId), {
            sendEvent(LoadingAction(false))
            sendEvent(ReportSuccessAction)
        }) {
            sendEvent(LoadingAction(false))
            sendEvent(ErrorAction(it))
        }
    }

    fun loadProductComments(postId: Long) {
        collectFlow(prodRepository.loadProductComments(postId) { sendEvent(LoadingAction(it)) }) { listFlow.emit(it) }
    }

}
