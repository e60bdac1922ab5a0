package notifications

import actions.Action

/** The store's notification sounds from the schema (empty when it has none). */
class NotificationSoundsLoaded(val sounds: List<*>) : Action
