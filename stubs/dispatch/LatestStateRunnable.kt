// Stands in for Paging's load-state runnable (renamed): delivers only the newest pending state.
package dispatch

import androidx.paging.CombinedLoadStates
import java.util.concurrent.atomic.AtomicReference

class LatestStateRunnable(private val deliver: (CombinedLoadStates) -> Unit) : Runnable {
    val pendingState = AtomicReference<CombinedLoadStates?>(null)

    override fun run() {
        pendingState.getAndSet(null)?.let(deliver)
    }
}
