// Stands in for Guava's ListenableFuture (renamed).
package o7

import java.util.concurrent.Executor
import java.util.concurrent.Future

interface o_2 : Future<Any?> {
    fun addListener(listener: Runnable, executor: Executor)
}
