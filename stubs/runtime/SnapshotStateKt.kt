// Stands in for Compose's State, SnapshotMutationPolicy and mutableStateOf under these renamed
// names: the same stand-ins as package state (stubs/state).
package runtime

typealias StateValue = state.StateValue
typealias SnapshotPolicy<T> = state.Policies

object SnapshotStateKt {
    @JvmStatic
    fun <T> mutableStateOf(value: T?, policy: SnapshotPolicy<T>): state.MutableStateValue = state.SnapshotStateKt.mutableStateOf(value, policy)
}
