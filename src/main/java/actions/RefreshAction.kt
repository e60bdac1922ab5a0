package actions

/** Shows or hides the screen's pull-to-refresh spinner. */
class RefreshAction(val isRefreshing: Boolean) : Action
