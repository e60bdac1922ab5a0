// Stands in for Compose's Android UI dispatcher internals (renamed): e is the main thread's
// Choreographer that frame callbacks are posted to; v_2 is a value sink whose b takes the value.
package t0

import android.view.Choreographer

object C_2 {
    @JvmField val e: Choreographer = Choreographer.getInstance()
}

class v_2 {
    var value: Any? = null
        private set

    fun b(x: Any?) {
        value = x
    }
}
