package comments

import actions.Action
import com.elmerio.domain.responseHandler.ApplicationError

/** The report of a comment was accepted. */
object ReportSuccessAction : Action

/** A request of the comments screens failed. */
class ErrorAction(val error: ApplicationError) : Action

/** A message for the comments screens to show briefly. */
class ToastAction(val message: String?) : Action
