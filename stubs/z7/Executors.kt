// Stand-ins for Firebase's CustomThreadFactory settings (a_2) and its scheduled future's
// completer (g_2), renamed.
package z7

import android.os.StrictMode
import java.util.concurrent.ThreadFactory
import tasks.DispatchRunnable

/** Threads with this priority and strict-mode policy (DispatchRunnable 21 applies them). */
class a_2(@JvmField val f: Int, @JvmField val g: StrictMode.ThreadPolicy?) : ThreadFactory {
    override fun newThread(task: Runnable) = Thread(DispatchRunnable(21, this, task))
}

class g_2 {
    var result: Any? = null
        private set
    var failure: Exception? = null
        private set

    fun i(value: Any?) {
        result = value
    }

    fun j(error: Exception) {
        failure = error
    }
}
