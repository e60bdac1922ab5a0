package com.elmerio.bases

import actions.Action
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elmerio.domain.responseHandler.ApplicationError
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/** Runs the screen's API flows in viewModelScope and hands their results and events to the screen. */
abstract class BaseViewModel : ViewModel() {
    private val events = Channel<Action>(Channel.UNLIMITED)

    /** Every event sent, in order, for the screen's handleAction. */
    val actions: Flow<Action> = events.receiveAsFlow()

    fun sendEvent(event: Action) {
        events.trySend(event)
    }

    /** Sends a message for the screen to show (ShowMessageEvent, ShowErrorEvent). */
    fun sendMessage(message: Action) = sendEvent(message)

    /** The same as sendEvent, for callers off the main thread. */
    fun postEvent(event: Action) = sendEvent(event)

    fun <T> fetchData(request: Flow<T>, successHandler: (T) -> Unit, errorHandler: (suspend (ApplicationError) -> Unit)? = null) {
        viewModelScope.launch {
            request.catch { errorHandler?.invoke(ApplicationError(it)) }.collect { successHandler(it) }
        }
    }
}
