package messages

import actions.Action
import com.elmerio.domain.responseHandler.ApplicationError

/** Shows an API error to the user. */
data class ShowErrorEvent(val error: ApplicationError) : Action

/** Shows a message to the user. */
data class ShowMessageEvent(val message: String?) : Action
