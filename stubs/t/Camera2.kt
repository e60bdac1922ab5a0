// Stand-ins for CameraX's Camera2 internals (renamed): Camera2CameraControlImpl (i) with its
// capture-callback set and session updates, CameraControlSessionCallback (g_2) with its
// CaptureResultListeners (h_2), and Camera2CameraImpl (p_2) with its use-case attach state.
package t

import android.hardware.camera2.TotalCaptureResult
import android.util.ArrayMap
import android.util.Log
import java.util.concurrent.Executor

class i {
    @JvmField val y_2 = CaptureCallbacks()
    @JvmField val n = g_2()
    private var sessionUpdateId = 0L

    /** Applies the session config; the id is in the tag of the requests that carry it. */
    @Synchronized fun l(): Long = ++sessionUpdateId

    class CaptureCallbacks {
        @JvmField val b = HashSet<C.i>()
        @JvmField val c = ArrayMap<C.i, Executor>()
    }
}

class g_2 {
    @JvmField val b = HashSet<h_2>()
}

fun interface h_2 {
    /** True when the listener is done and leaves the set. */
    fun a(result: TotalCaptureResult): Boolean
}

class p_2 {
    /** The use case whose session this is; null when none is set. */
    @JvmField var t_3: Any? = null
    @JvmField val d = AttachState()
    var sessionUpdates = 0
        private set

    fun q(message: String, error: Throwable?) {
        Log.d("Camera2CameraImpl", message, error)
    }

    /** Rebuilds the capture session config from the attached and active use cases. */
    fun I() {
        // Only counts calls here; Camera2CameraImpl rebuilds the session config from its use
        // cases.
        sessionUpdates++
    }

    class AttachState {
        @JvmField val f = LinkedHashMap<String, C.j0_2>()

        fun A(name: String): Boolean = f[name]?.c ?: false
    }

    companion object {
        @JvmStatic
        fun t(useCase: Any): String = useCase.javaClass.simpleName + useCase.hashCode()
    }
}
