package com.elmerio.features.store.notifyMe

import app.flow.CommentRepository
import app.lambda2.DispatchLambda
import com.elmerio.bases.BaseViewModel
import messages.ShowErrorEvent

/** The "notify me when available" sheet: shows the server's message, then its finished state, or the failure. */
class NotifyMeSheetViewModel(private val repository: CommentRepository) : BaseViewModel() {
    /**
     * The email is passed on as given, even when null; the answer goes to DispatchLambda with 28.
     */
    fun notifyMe(productId: Long, optionId: Long, email: String?) =
        executeRequest(repository.notifyMe(productId, optionId, email), DispatchLambda(this, 28)::invoke) { sendEvent(ShowErrorEvent(it)) }
}
