package state

/** A UI state kept in a saved state: the same base as the view-model events. */
typealias ParcelableState = events.BaseEvent
