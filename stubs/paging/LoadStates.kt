// Stand-ins for Paging 3 internals (renamed): the presenter's load-state listeners with their
// main-thread dispatch (MultiActionLambda 16; the states are paging-common's CombinedLoadStates).
package paging

import android.os.Handler
import android.os.Looper
import androidx.paging.CombinedLoadStates
import dispatch.LatestStateRunnable
import flows.StateFlowHolder
import java.util.concurrent.CopyOnWriteArrayList

class LoadStateNotifier {
    /** True while the list is inside getItem: load states are then posted, not delivered at once. */
    val dispatchDeferred = StateFlowHolder(false)
    val listeners = CopyOnWriteArrayList<(CombinedLoadStates) -> Unit>()
    val mainHandler: Lazy<Handler> = lazy { Handler(Looper.getMainLooper()) }
    val dispatchRunnable = LatestStateRunnable { state -> listeners.forEach { it(state) } }
}
