package com.elmerio.bases

import actions.Action
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import com.elmerio.domain.responseHandler.ApplicationError
import com.elmerio.models.Comment
import kotlinx.coroutines.flow.MutableSharedFlow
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

    /** The latest list of comments for the screen to show (comments screens). */
    val listFlow = MutableSharedFlow<PagingData<Comment>>(replay = 1)

    /** Collects a flow in viewModelScope, handing each value to block. */
    fun <T> collectFlow(flow: Flow<T>, block: suspend (T) -> Unit) {
        viewModelScope.launch { flow.collect { block(it) } }
    }

    fun <T> fetchData(request: Flow<T>, successHandler: (T) -> Unit, errorHandler: (suspend (ApplicationError) -> Unit)? = null) {
        viewModelScope.launch {
            request.catch { errorHandler?.invoke(ApplicationError(it)) }.collect { successHandler(it) }
        }
    }
}
