package actions

/** Opens a destination of the navigation graph, or follows one of its actions, by id. */
class NavigateAction(val destId: Int) : Action
