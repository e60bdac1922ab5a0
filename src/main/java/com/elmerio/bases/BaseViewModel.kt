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
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

/** Runs the screen's API flows in viewModelScope and hands their results and events to the screen. */
abstract class BaseViewModel : ViewModel() {
    /**
     * UNLIMITED capacity means events sent while no screen is collecting wait in order for the
     * next collector. Each event reaches one collector only.
     */
    private val events = Channel<Action>(Channel.UNLIMITED)

    /** Every event sent, in order, for the screen's handleAction. */
    val actions: Flow<Action> = events.receiveAsFlow()

    private val screenState = MutableStateFlow<Any?>(null)

    /** The screen's latest state, as setState left it. */
    val state: StateFlow<Any?> = screenState

    /**
     * replay 1 gives a new view the latest state. The unbounded extra buffer means tryEmit never
     * drops a state when a collector is slow.
     */
    private val stateChanges = MutableSharedFlow<Any?>(replay = 1, extraBufferCapacity = Int.MAX_VALUE)

    /** Every state setState is given, in order, for the screen's showState (a new view gets the latest). */
    val states: SharedFlow<Any?> = stateChanges

    fun setState(state: Any?) {
        // The StateFlow skips a value equal to the current one, whereas stateChanges emits on
        // every call, duplicates included.
        screenState.value = state
        stateChanges.tryEmit(state)
    }

    fun sendEvent(event: Action) {
        // The result is ignored. With unlimited capacity, trySend fails only on a closed channel.
        events.trySend(event)
    }

    /** setState for callers off the main thread (the state flow is thread-safe). */
    fun postState(state: Any?) = setState(state)

    /** Sends a message for the screen to show (ShowMessageEvent, ShowErrorEvent). */
    fun sendMessage(message: Action) = sendEvent(message)

    /** The same as sendEvent, for callers off the main thread. */
    fun postEvent(event: Action) = sendEvent(event)

    /** Runs an API request; its result goes to onSuccess, a failure to onError when there is one. */
    fun <T> executeRequest(request: Flow<T>, onSuccess: (T) -> Unit, onError: ((ApplicationError) -> Unit)? = null) =
        fetchData(request, onSuccess, onError?.let { handler -> { error: ApplicationError -> handler(error) } })

    /** The latest list of comments for the screen to show (comments screens). */
    val listFlow = MutableSharedFlow<PagingData<Comment>>(replay = 1)

    /** Collects a flow in viewModelScope, handing each value to block. */
    fun <T> collectFlow(flow: Flow<T>, block: suspend (T) -> Unit) {
        // Collection ends when the view model is cleared and viewModelScope is cancelled.
        viewModelScope.launch { flow.collect { block(it) } }
    }

    fun <T> fetchData(request: Flow<T>, successHandler: (T) -> Unit, errorHandler: (suspend (ApplicationError) -> Unit)? = null) {
        viewModelScope.launch {
            // catch sees only failures of request itself. An exception thrown inside
            // successHandler is not caught here, and after a failure no more values arrive.
            request.catch { errorHandler?.invoke(ApplicationError(it)) }.collect { successHandler(it) }
        }
    }

    companion object {
        /** fetchData for the callback classes (extra and mask are the callers' unused defaults). */
        @JvmStatic
        fun <T> request(viewModel: BaseViewModel, request: Flow<T>, onSuccess: (T) -> Unit, onError: (suspend (ApplicationError) -> Unit)?, extra: Any?, mask: Int) =
            viewModel.fetchData(request, onSuccess, onError)

        /** launchRequest in the callers' other shape: fetchData of a flow, as request does. */
        @JvmStatic
        fun <T> launchRequest(vm: BaseViewModel, request: Flow<T>, onSuccess: (T) -> Unit, onError: (suspend (ApplicationError) -> Unit)?, extra: Any?, mask: Int) =
            request(vm, request, onSuccess, onError, extra, mask)

        /**
         * Runs request in vm's scope; a failure other than cancellation reaches onError as an
         * ApplicationError. extra and extra2 are not read; mask marks the arguments left at their
         * defaults.
         */
        @JvmStatic
        fun launchRequest(
            vm: BaseViewModel,
            request: suspend () -> Unit,
            onError: (suspend (ApplicationError) -> Unit)?,
            extra: Any?,
            extra2: Any?,
            mask: Int,
        ) {
            vm.viewModelScope.launch {
                try {
                    request()
                } catch (e: CancellationException) {
                    // Rethrown so that cancelling viewModelScope ends the coroutine instead of
                    // being reported as an error.
                    throw e
                } catch (e: Throwable) {
                    // With no onError, the failure is dropped and the coroutine ends normally.
                    onError?.invoke(ApplicationError(e))
                }
            }
        }
    }
}
