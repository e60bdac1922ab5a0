// Stands in for Compose's SnapshotMutableState (renamed): a state with its mutation policy.
package snapshots

/**
 * One plain field here; Compose keeps a record per snapshot.
 */
class StateRecord<T>(private var current: T?, val policy: Any) : state.MutableStateValue {
    override fun getValue(): T? = current

    @Suppress("UNCHECKED_CAST")
    override fun setValue(value: Any?) {
        if (!(policy as state.Policies).equivalent(current, value)) current = value as T?
    }
}
