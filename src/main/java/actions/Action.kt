package actions

/** A message from a view model (or a screen itself) that the screen acts on in handleAction. */
interface Action
