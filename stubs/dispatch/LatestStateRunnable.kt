// Stands in for Paging's load-state runnable (renamed): delivers only the newest pending state.
package dispatch

import paging.LoadState
import java.util.concurrent.atomic.AtomicReference

class LatestStateRunnable(private val deliver: (LoadState) -> Unit) : Runnable {
    val pendingState = AtomicReference<LoadState?>(null)

    override fun run() {
        pendingState.getAndSet(null)?.let(deliver)
    }
}
