package uievents

/**
 * The same type as messages.ShowErrorEvent; the alias adds no class.
 */
typealias ShowErrorEvent = messages.ShowErrorEvent
