// Stands in for Compose's SnapshotStateObserver and its ObservedScopeMap (renamed): while a scope
// runs, each state it reads is recorded with the scope's token (MultiActionLambda 11 records it).
package snapshots

import collection.ValueCountMap

class ObserverRegistry<A, B> {
    @Volatile var closed = false
    val lock = Any()
    var pending: PendingEntry? = null
}

/** The scope being observed: key, its read token (count) and the values it read, by scope in owner. */
class PendingEntry(val key: Any?, val count: Int, val owner: MutableMap<Any?, ValueCountMap>) {
    var handler: ValueCountMap? = null

    /** Records that the scope read value under this token; the values' scopes are kept too. */
    val scopesByValue = HashMap<Any?, MutableSet<Any?>>()

    fun record(value: Any?, count: Int, key: Any?, values: ValueCountMap) {
        values[value] = count
        scopesByValue.getOrPut(value) { LinkedHashSet() }.add(key)
    }
}
