package com.elmerio.features.hostStoreFragment

import app.flow.CommentRepository
import com.elmerio.bases.BaseViewModel
import messages.ShowErrorEvent
import messages.ShowMessageEvent

/** The home page: its sections from the store are the state; a card adds its product to the cart. */
class HostStoreViewModel(private val repository: CommentRepository) : BaseViewModel() {
    /**
     * The page's data list becomes the state; a failure reaches the screen as ShowErrorEvent.
     */
    fun loadHome() = fetchData(repository.getHomePage(), { setState(it.data) }, { sendEvent(ShowErrorEvent(it)) })

    /**
     * Always adds one unit per tap, and the server's message is shown.
     */
    fun addToCart(id: Long) = fetchData(repository.addToCart(id, 1), { sendEvent(ShowMessageEvent(it.message)) }, { sendEvent(ShowErrorEvent(it)) })
}
