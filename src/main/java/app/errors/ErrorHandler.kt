package app.errors

import comments.ErrorAction
import com.elmerio.bases.BaseViewModel
import com.elmerio.domain.responseHandler.ApplicationError

/** A failed request of a view model: the screen gets the error. */
class ErrorHandler(val viewModel: BaseViewModel, val kind: Int) : suspend (ApplicationError) -> Unit {
    /**
     * kind is not read: every error reaches the screen as an ErrorAction.
     */
    override suspend fun invoke(error: ApplicationError) {
        viewModel.sendEvent(ErrorAction(error))
    }
}
