// Stands in for WorkManager's SettableFuture and AbstractFuture's cancellation marker (renamed).
package t4

import java.util.concurrent.CancellationException
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

class j_2 : o7.o_2 {
    /** The outcome: the value, a Failure, or a_2 once cancelled; null while pending. */
    @Volatile @JvmField var d: Any? = null
    private var done = false
    private val latch = CountDownLatch(1)
    private val listeners = ArrayList<Runnable>()

    private fun complete(outcome: Any?): Boolean {
        val toRun: List<Runnable>
        synchronized(this) {
            if (done) return false
            done = true
            d = outcome
            toRun = listeners.toList()
            listeners.clear()
        }
        latch.countDown()
        toRun.forEach { it.run() }
        return true
    }

    /** set */
    fun j(value: Any?): Boolean = complete(value)

    /** setException */
    fun k(error: Throwable): Boolean = complete(Failure(error))

    /** setFuture: this future ends as the given one does. */
    fun l(future: o7.o_2): Boolean {
        // Unlike the library, j and k can still complete this future while l waits, and cancelling
        // this one does not cancel the given future.
        if (isDone) return false
        future.addListener({
            complete(if (future.isCancelled) a_2(false) else try { future.get() } catch (e: ExecutionException) { Failure(e.cause ?: e) })
        }, Runnable::run)
        return true
    }

    override fun addListener(listener: Runnable, executor: Executor) {
        synchronized(this) { if (!done) { listeners.add(Runnable { executor.execute(listener) }); return } }
        executor.execute(listener)
    }

    override fun cancel(mayInterruptIfRunning: Boolean): Boolean = complete(a_2(mayInterruptIfRunning))
    override fun isCancelled(): Boolean = d is a_2
    override fun isDone(): Boolean = done
    override fun get(): Any? { latch.await(); return outcome() }
    override fun get(timeout: Long, unit: TimeUnit): Any? { if (!latch.await(timeout, unit)) throw TimeoutException(); return outcome() }

    private fun outcome(): Any? = when (val v = d) {
        is a_2 -> throw CancellationException()
        is Failure -> throw ExecutionException(v.error)
        else -> v
    }

    class Failure(val error: Throwable)
}

class a_2(val wasInterrupted: Boolean)
