package actions

/** A request started (true) or ended (false). */
class LoadingAction(val isLoading: Boolean) : Action
