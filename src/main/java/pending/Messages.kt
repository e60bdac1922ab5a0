package messages

import actions.Action

/** Shows a message to the user. */
data class ShowMessageEvent(val message: String?) : Action
