package state

import actions.Action

/** Whether the screen shows its loading indicator. */
data class LoadingState(val isLoading: Boolean) : Action
