// Stands in for kotlinx.coroutines' MutableStateFlow value access under a renamed name (over the
// real kotlinx.coroutines types).
package flows

import kotlinx.coroutines.flow.MutableStateFlow

class StateFlowHolder<T>(initial: T) {
    val flow = MutableStateFlow(initial)

    fun getValue(): T = flow.value

    fun setValue(value: T) {
        flow.value = value
    }
}
