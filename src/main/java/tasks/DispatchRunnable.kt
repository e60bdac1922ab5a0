/*
 * Packs many unrelated small tasks into one Runnable: an integer tag picks the task and two
 * untyped arguments carry its inputs, which run casts to the types that task expects. The tasks
 * include finishing a scheduled job, pushing values to observers, rethrowing a fragment
 * strict-mode violation, forwarding player events to listeners, camera capture and use-case
 * bookkeeping, releasing a surface, padding an ads view, a one-time provider hand-off, running
 * work under a thread priority, and running a callable into a task holder. Callers must pair each
 * tag with matching argument types, or the casts throw ClassCastException; any tag without its own
 * case runs the callable path.
 */
package tasks

import android.app.job.JobParameters
import android.graphics.SurfaceTexture
import android.hardware.camera2.TotalCaptureResult
import android.os.StrictMode
import android.util.ArrayMap
import android.view.Surface
import androidx.fragment.app.strictmode.Violation
import androidx.work.impl.workers.ConstraintTrackingWorker
import app.databinding.ProductDetailsBinding
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.elmerio.features.hostStoreFragment.views.AppAdsView
import com.elmerio.features.store.productDetails.ProductDetailsFragment
import io.sentry.android.core.SentryLogcatAdapter
import java.util.concurrent.Callable

/**
 * first and second are positional inputs whose meaning depends entirely on type.
 */
class DispatchRunnable(val type: Int, val first: Any, val second: Any) : Runnable {
    override fun run() {
        when (type) {
            0 -> {
                val service = first as JobInfoSchedulerService
                val params = second as JobParameters
                // false tells the job scheduler not to reschedule this job.
                service.jobFinished(params, false)
            }
            1 -> {
                val observers = first as List<o4.b_2>
                val observable = second as p4.e_2
                for (observer in observers) {
                    // The value is read again for each observer, so a change made during the loop
                    // reaches the observers after it.
                    val value = observable.e
                    observer.d = value
                    observer.d(observer.e, value)
                }
            }
            2 -> {
                val fragmentName = first as String
                val violation = second as Violation
                SentryLogcatAdapter.d("FragmentStrictMode", "Policy violation with PENALTY_DEATH in $fragmentName", violation)
                // Logs first so the message survives, then throws the violation out of run;
                // nothing here catches it.
                throw violation
            }
            3 -> {
                // Cases 3 to 7 share one shape: take the listener set from the dispatcher and call
                // one method on every listener with the shared instance and the event value.
                val youTubeDispatcher = first as ra.i
                val quality = second as ra.a_2
                val listenerTracker = youTubeDispatcher.a as va.f_2
                for (listener in listenerTracker.listeners) {
                    listener.f(listenerTracker.instance, quality)
                }
            }
            4 -> {
                val youTubeDispatcher = first as ra.i
                val rate = second as ra.b_2
                val listenerTracker = youTubeDispatcher.a as va.f_2
                for (listener in listenerTracker.listeners) {
                    listener.g(listenerTracker.instance, rate)
                }
            }
            5 -> {
                val youTubeDispatcher = first as ra.i
                val videoId = second as String
                val listenerTracker = youTubeDispatcher.a as va.f_2
                val iterator = listenerTracker.listeners.iterator()
                while (iterator.hasNext()) {
                    // Unlike its neighbours, this case casts each listener separately, so a
                    // listener of another type throws partway through the loop.
                    val listener = iterator.next() as sa.a_2
                    val instance = listenerTracker.instance
                    listener.e(instance, videoId)
                }
            }
            6 -> {
                val youTubeDispatcher = first as ra.i
                val playerError = second as ra.c_2
                val listenerTracker = youTubeDispatcher.a as va.f_2
                for (listener in listenerTracker.listeners) {
                    listener.b(listenerTracker.instance, playerError)
                }
            }
            7 -> {
                val youTubeDispatcher = first as ra.i
                val playerState = second as ra.d_2
                val listenerTracker = youTubeDispatcher.a as va.f_2
                for (listener in listenerTracker.listeners) {
                    listener.d(listenerTracker.instance, playerState)
                }
            }
            8 -> {
                val workerWrapper = first as s4.r_2
                val future = second as t4.j_2
                // The future gets the worker's foreground info unless the wrapper's state is a
                // t4.a_2, in which case it is cancelled with interruption allowed.
                if (workerWrapper.d.d !is t4.a_2) {
                    future.l(workerWrapper.g.getForegroundInfoAsync())
                } else {
                    future.cancel(true)
                }
            }
            9 -> {
                val registry = (first as t.i).y_2
                val listener = second as C.i
                (registry.b as HashSet<Any>).remove(listener)
                (registry.c as ArrayMap<Any, Any>).remove(listener)
            }
            10 -> {
                val state = first as t.i
                val time = state.l()
                val future = r7.b_2.x(io.sentry.instrumentation.file.b_2(state, time))
                val executor = com.bumptech.glide.c_2.m()
                F.f_2.e(true, future, second as z1.h_2, executor)
            }
            11 -> {
                val callback = first as C.i
                val state = second as C.m_2
                callback.b(state)
            }
            12 -> {
                val callback = first as C.i
                val result = second as d5.p_2
                callback.c(result)
            }
            13 -> {
                val requestTracker = first as t.g_2
                val result = second as TotalCaptureResult
                // Matches go into a separate set first, because removing from pending while
                // iterating over it would throw ConcurrentModificationException.
                val completedCaptures = HashSet<t.h_2>()
                val pending = requestTracker.b as HashSet<t.h_2>
                for (capture in pending) {
                    if (capture.a(result)) {
                        completedCaptures.add(capture)
                    }
                }
                if (!completedCaptures.isEmpty()) {
                    pending.removeAll(completedCaptures)
                }
            }
            14 -> {
                val cameraSession = first as t.p_2
                val target = second as z1.h_2
                val config = cameraSession.t_3
                // A null configuration yields false without consulting cameraSession.d; the target
                // always receives a boxed Boolean.
                val value = if (config == null) {
                    java.lang.Boolean.valueOf(false)
                } else {
                    val description = t.p_2.t(config)
                    java.lang.Boolean.valueOf(cameraSession.d.A(description))
                }
                target.a(value)
            }
            15 -> {
                val surface = first as Surface
                val surfaceTexture = second as SurfaceTexture
                // Both objects are released here, so neither may be used after this task runs.
                surface.release()
                surfaceTexture.release()
            }
            16 -> {
                val cameraSession = first as t.p_2
                val key = second as String
                cameraSession.q("Use case $key INACTIVE", null)
                val values = cameraSession.d.f as LinkedHashMap<String, Any>
                if (values.containsKey(key)) {
                    val useCaseState = values[key] as C.j0_2
                    // The entry is cleared only when its c flag is also false; I() runs whether or
                    // not the key was present.
                    useCaseState.d = false
                    if (!useCaseState.c) {
                        values.remove(key)
                    }
                }
                cameraSession.I()
            }
            17 -> {
                val constraintTrackingWorker = first as ConstraintTrackingWorker
                val innerFuture = second as o7.o_2
                val lock = constraintTrackingWorker.j
                // The test of k and the completion of l happen under one lock, so k cannot change
                // between them.
                synchronized(lock) {
                    if (constraintTrackingWorker.k) {
                        constraintTrackingWorker.l.j(i4.o_2())
                    } else {
                        constraintTrackingWorker.l.l(innerFuture)
                    }

                }
            }
            18 -> {
                val fragment = first as ProductDetailsFragment
                val adsView = second as AppAdsView
                val binding = fragment.binding as ProductDetailsBinding?

                val view = (if (binding != null) binding.adsLayout else null)?.contentView
                if (view != null) {
                    val top = adsView.height
                    // Top padding equal to the ad's height starts the content below it; before
                    // layout the height is 0, so nothing shifts.
                    view.setPadding(0, top, 0, 0)
                }
            }
            19 -> {
                val provider = first as y7.m_2
                val newProvider = second as Y7.b_2
                // Only the first call finds b still equal to the y7.m_2.d marker; every later call
                // throws.
                if (provider.b === y7.m_2.d) {
                    val toNotify: Y7.a_2?
                    synchronized(provider) {
                        // The pending callback is swapped out under the lock but notified after
                        // it, so the callback never runs while holding the provider's monitor.
                        toNotify = provider.a
                        provider.a = null
                        provider.b = newProvider
                    }
                    toNotify!!.f(newProvider)
                } else {
                    throw IllegalStateException("provide() can be called only once.")
                }
            }
            20 -> {
                val lazySet = first as y7.k_2
                val deferred = second as Y7.b_2
                synchronized(lazySet) {
                    // While b is null the deferred value is queued in a; once b exists, the value
                    // is resolved with get() and added to b at once, all under the lock.
                    if (lazySet.b == null) {
                        lazySet.a.add(deferred)

                    } else {
                        lazySet.b!!.add(deferred.get())

                    }
                }
            }
            21 -> {
                val threadConfig = first as z7.a_2
                val runnable = second as Runnable
                // Priority and policy are applied on the running thread before the wrapped
                // runnable, so it runs under them; a null policy leaves the current one in place.
                android.os.Process.setThreadPriority(threadConfig.f)
                val threadPolicy = threadConfig.g
                if (threadPolicy != null) {
                    StrictMode.setThreadPolicy(threadPolicy)
                }
                runnable.run()
            }
            else -> {
                val callable = first as Callable<*>
                val taskHolder = second as q1.f_2
                // A result goes to i and an Exception to j; an Error that is not an Exception
                // passes through uncaught.
                try {
                    val result = callable.call()
                    (taskHolder.e as z7.g_2).i(result)
                } catch (ex: Exception) {
                    (taskHolder.e as z7.g_2).j(ex)
                }
            }
        }
    }
}
