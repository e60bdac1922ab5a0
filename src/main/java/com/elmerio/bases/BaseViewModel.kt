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

    /** The same as sendEvent, for callers off the main thread. */
    fun postEvent(event: Action) = sendEvent(event)

    /** Runs an API request; its result goes to onSuccess, a failure to onError when there is one. */
    fun <T> executeRequest(request: Flow<T>, onSuccess: (T) -> Unit, onError: ((ApplicationError) -> Unit)? = null) =
        fetchData(request, onSuccess, onError?.let { handler -> { error: ApplicationError -> handler(error) } })

    fun <T> fetchData(request: Flow<T>, successHandler: (T) -> Unit, errorHandler: (suspend (ApplicationError) -> Unit)? = null) {
        viewModelScope.launch {
            request.catch { errorHandler?.invoke(ApplicationError(it)) }.collect { successHandler(it) }
        }
    }
}
