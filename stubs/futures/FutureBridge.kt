// Stands in for WorkManager's JobListenableFuture (renamed): a coroutine Job's completion relayed to a settable future.
package futures

import java.util.concurrent.CompletableFuture

class SettableResult<T> : CompletableFuture<T>() {
    fun setFailure(t: Throwable) = completeExceptionally(t)
}

class FutureBridge(val future: SettableResult<Any?> = SettableResult())
