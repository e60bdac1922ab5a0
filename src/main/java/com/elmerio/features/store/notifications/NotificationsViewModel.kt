package com.elmerio.features.store.notifications

import app.flow.CommentRepository
import app.lambda.NotificationsLambda
import com.elmerio.bases.BaseViewModel
import messages.ShowErrorEvent
import javax.inject.Inject

/** The user's notifications (or why they failed), and the product a notification opens. */
class NotificationsViewModel @Inject constructor(val productsRepository: CommentRepository) : BaseViewModel() {
    fun loadNotifications() {
        val onLoaded = NotificationsLambda(this, 0)
        // An error becomes ShowErrorEvent, which the fragment shows as a message.
        executeRequest(productsRepository.getNotifications(), { onLoaded(it) }, { sendEvent(ShowErrorEvent(it)) })
    }

    fun openNotification(productId: Long) {
        val onDetails = NotificationsLambda(this, 1)
        // Only an answer handler is given here; the details go to NotificationsLambda with 1.
        executeRequest(productsRepository.getProductDetails(productId), { onDetails(it) })
    }
}
