// Stand-ins for Paging 3 internals (renamed): CombinedLoadStates, the presenter's load-state
// listeners with their main-thread dispatch (MultiActionLambda 16), and the paging producer
// channel (a real kotlinx.coroutines SendChannel).
package paging

import android.os.Handler
import android.os.Looper
import dispatch.LatestStateRunnable
import flows.StateFlowHolder
import java.util.concurrent.CopyOnWriteArrayList

typealias ChannelSender = kotlinx.coroutines.channels.SendChannel<Any?>

/** The load states of a paged list (refresh, prepend, append). */
data class LoadState(val refresh: String, val prepend: String = "NotLoading", val append: String = "NotLoading")

class LoadStateNotifier {
    /** True while the list is inside getItem: load states are then posted, not delivered at once. */
    val dispatchDeferred = StateFlowHolder(false)
    val listeners = CopyOnWriteArrayList<(LoadState) -> Unit>()
    val mainHandler: Lazy<Handler> = lazy { Handler(Looper.getMainLooper()) }
    val dispatchRunnable = LatestStateRunnable { state -> listeners.forEach { it(state) } }
}
