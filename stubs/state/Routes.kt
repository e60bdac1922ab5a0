// Stands in for Compose's SaveableStateHolder internals and NavHost's entry effects (renamed).
package state

import collections.EntryList
import items.ItemRef
import navigation.NavHostState

/** Registries of the routes shown now, and the states saved for routes not shown. */
class RouteStore {
    val activeEntries: MutableMap<Any?, RouteEntry> = LinkedHashMap()
    val pendingStates: MutableMap<Any?, Any?> = LinkedHashMap()
}

/** A route's saveable values. */
class RouteEntry(val values: MutableMap<String, Any?> = LinkedHashMap()) {
    fun save(): Map<String, Any?> = LinkedHashMap(values)
}

/**
 * Undoes an effect on dispose. kind 0 (entry, store, key): saves the entry's values for key (none
 * left drops it) and unregisters it; kind 1 (navHostState, entry, list): takes the entry off the
 * list and completes its transition; kind 2 (list, key, ref): takes key off the list and releases ref.
 */
class RouteDisposable(private val a: Any?, private val b: Any?, private val c: Any?, private val kind: Int) {
    constructor(list: EntryList, key: Any?, ref: ItemRef?) : this(list, key, ref, 2)

    fun dispose() {
        when (kind) {
            0 -> {
                val store = b as RouteStore
                val saved = (a as RouteEntry).save()
                if (saved.isEmpty()) store.pendingStates.remove(c) else store.pendingStates[c] = saved
                store.activeEntries.remove(c)
            }
            1 -> {
                (c as EntryList).remove(b)
                (a as NavHostState).onTransitionComplete(b)
            }
            else -> {
                (a as EntryList).remove(b)
                (c as ItemRef?)?.release()
            }
        }
    }
}
