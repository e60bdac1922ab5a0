package uistate

import actions.Action

/**
 * A single stateless instance, so every dispatch sends the same object.
 */
object HideLoading : Action
