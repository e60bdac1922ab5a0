// Stands in for CameraX's Futures.propagate (renamed): the completer ends as the future does.
package F

import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor

object f_2 {
    @JvmStatic
    fun e(propagateCancel: Boolean, future: o7.o_2, completer: z1.h_2, executor: Executor) {
        future.addListener({
            if (future.isCancelled) completer.b()
            else try { completer.a(future.get()) } catch (e: ExecutionException) { completer.c(e.cause ?: e) }
        }, executor)
        if (propagateCancel) completer.future.addListener({ if (completer.future.isCancelled) future.cancel(true) }, Runnable::run)
    }
}
