package event

/** The same event base under the name the parcel events use. */
typealias AppEvent = events.BaseEvent
