package branchcallbacks

import actions.Action
import com.elmerio.bases.BaseViewModel
import com.elmerio.domain.responseHandler.ApplicationError

/** A failed request, for the screen to show. */
data class RequestFailed(val error: ApplicationError) : Action

/** Error handler of a branches request: kind 0 hands the error to the screen. */
class ErrorCallback(private val vm: BaseViewModel, private val kind: Int) : suspend (ApplicationError) -> Unit {
    /**
     * kind is not read; every error reaches the screen.
     */
    override suspend fun invoke(error: ApplicationError) = vm.sendEvent(RequestFailed(error))
}
