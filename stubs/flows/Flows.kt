// Stand-ins for kotlinx.coroutines' MutableStateFlow value access and SendChannel under renamed
// names (over the real kotlinx.coroutines types).
package flows

import kotlinx.coroutines.flow.MutableStateFlow

typealias CloseableChannel = kotlinx.coroutines.channels.SendChannel<Any?>

class StateFlowHolder<T>(initial: T) {
    val flow = MutableStateFlow(initial)

    fun getValue(): T = flow.value

    fun setValue(value: T) {
        flow.value = value
    }
}
