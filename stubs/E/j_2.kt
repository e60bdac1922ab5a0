// Stands in for Compose's snapshot-state factory (R8 name): mutableStateOf(value).
package E

import runtime.MutableHolder

object j_2 {
    @JvmStatic
    fun e0(x: Any?): Any? = MutableHolder(x)
}
