package selroRio

/** [E]'s finished-state marker (first commit: selroRio/EmptyParcelableMarker.kt); here only finished. */
object EmptyParcelableMarker : actions.Action {
    val finished get() = this
}
