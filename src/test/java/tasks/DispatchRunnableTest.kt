package tasks

import android.app.job.JobParameters
import android.hardware.camera2.TotalCaptureResult
import android.os.Looper
import android.os.Parcel
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.strictmode.Violation
import androidx.work.impl.workers.ConstraintTrackingWorker
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.util.concurrent.Callable

@RunWith(RobolectricTestRunner::class)
class DispatchRunnableTest {
    /**
     * Each case runs the dispatch on the calling thread; the type picks the action applied to the
     * two operands.
     */
    private fun run(type: Int, first: Any, second: Any) = DispatchRunnable(type, first, second).run()

    @Test fun firebaseJobFinishedWithoutReschedule() {
        val service = Robolectric.buildService(JobInfoSchedulerService::class.java).get()
        // Type 0 must finish the job on the service and never ask for a reschedule.
        run(0, service, JobParameters.CREATOR.createFromParcel(Parcel.obtain()))
        assertTrue(shadowOf(service).isJobFinished)
        assertFalse(shadowOf(service).isRescheduleNeeded)
    }

    @Test fun workManagerSteps() {
        val met = mutableListOf<Boolean>()
        val controller = object : o4.b_2(listOf("work-1")) {
            // Only a false value counts as constrained, so setState(true) must report met and
            // setState(false) not met, in that order.
            override fun isConstrained(value: Any?) = value == false
        }.apply { e = object : o4.b_2.Callback {
            override fun onConstraintMet(workSpecIds: List<String>) { met += true }
            override fun onConstraintNotMet(workSpecIds: List<String>) { met += false }
        } }
        val tracker = p4.e_2(null).apply { listeners += controller }
        tracker.setState(true)
        tracker.setState(false)
        assertEquals(listOf(true, false), met)
        assertEquals(false, controller.d)

        val info = t4.j_2()
        val foreground = t4.j_2()
        // Type 8 leaves foreground pending until the future from the lambda completes, then copies
        // its value.
        run(8, s4.r_2(t4.j_2(), { info }), foreground)
        info.j("notification")
        assertEquals("notification", foreground.get())
        val cancelled = t4.j_2().apply { cancel(false) }
        val skipped = t4.j_2()
        // A cancelled source cancels the target without running the lambda; the fail() in it
        // catches any call.
        run(8, s4.r_2(cancelled, { fail(); info }), skipped)
        assertTrue(skipped.isCancelled)

        // With k set, type 17 completes l at once with a value equal to a fresh i4.o_2.
        val worker = ConstraintTrackingWorker().apply { k = true }
        run(17, worker, t4.j_2())
        assertEquals(i4.o_2(), worker.l.get())
        val inner = t4.j_2()
        // With k clear, l instead ends with the value of the future handed in.
        val running = ConstraintTrackingWorker()
        run(17, running, inner)
        inner.j("done")
        assertEquals("done", running.l.get())
    }

    @Test fun strictModeViolationLoggedAndRethrown() {
        val violation = Violation(Fragment(), "retained")
        try {
            // Type 2 logs the violation with the given package name, then rethrows the same
            // instance.
            run(2, "com.elmerio", violation)
            fail()
        } catch (e: Violation) {
            assertSame(violation, e)
        }
        assertTrue(ShadowLog.getLogsForTag("FragmentStrictMode").any { it.msg == "Policy violation with PENALTY_DEATH in com.elmerio" })
    }

    @Test fun youTubeEventsForwarded() {
        val events = mutableListOf<Any>()
        val player = Any()
        val listener = object : sa.a_2 {
            override fun e(player: Any, videoId: String) { events += videoId }
            override fun b(player: Any, error: ra.c_2) { events += error }
            override fun d(player: Any, state: ra.d_2) { events += state }
            override fun f(player: Any, quality: ra.a_2) { events += quality }
            override fun g(player: Any, rate: ra.b_2) { events += rate }
        }
        val bridge = ra.i(object : va.f_2 { override val listeners = listOf(listener); override val instance = player })
        bridge.sendPlaybackQualityChange(ra.a_2.HD720)
        bridge.sendPlaybackRateChange(ra.b_2.RATE_2)
        bridge.sendVideoId("abc")
        bridge.sendError(ra.c_2.VIDEO_NOT_FOUND)
        bridge.sendStateChange(ra.d_2.PLAYING)
        // Events are only checked after the main looper idles, and they must arrive in send order.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(ra.a_2.HD720, ra.b_2.RATE_2, "abc", ra.c_2.VIDEO_NOT_FOUND, ra.d_2.PLAYING), events)
    }

    @Test fun cameraXSteps() {
        val control = t.i()
        val callback = object : C.i() {
            val seen = mutableListOf<Any>()
            override fun b(result: C.m_2) { seen += result }
            override fun c(failure: d5.p_2) { seen += failure }
        }
        control.y_2.b += callback
        control.y_2.c[callback] = com.bumptech.glide.c_2.m()
        // Type 9 must drop the callback from both b and c.
        run(9, control, callback)
        assertTrue(control.y_2.b.isEmpty() && control.y_2.c.isEmpty())
        val result = C.m_2(7)
        val failure = d5.p_2(1)
        run(11, callback, result)
        run(12, callback, failure)
        assertEquals(listOf(result, failure), callback.seen)

        val completer = z1.h_2(t4.j_2())
        // Type 10 adds exactly one entry to n.b and leaves the completer pending.
        run(10, control, completer)
        assertEquals(1, control.n.b.size)
        assertFalse(completer.future.isDone)

        val session = t.p_2()
        val flag = z1.h_2(t4.j_2())
        // Type 14 completes the completer with false.
        run(14, session, flag)
        assertEquals(false, flag.future.get())
        session.d.f["Preview1"] = C.j0_2(false, true)
        session.d.f["Capture2"] = C.j0_2(true, true)
        // Type 16 removes an entry whose c is false, keeps one whose c is true but clears its d,
        // and leaves an absent id alone; each of the 3 calls still counts one update.
        run(16, session, "Preview1")
        run(16, session, "Capture2")
        run(16, session, "Absent")
        assertEquals(setOf("Capture2"), session.d.f.keys)
        assertFalse(session.d.f.getValue("Capture2").d)
        assertEquals(3, session.sessionUpdates)
    }

    @Test fun firebaseProvidersAndExecutors() {
        val handed = mutableListOf<Y7.b_2>()
        val provider = y7.m_2({ handed += it }, y7.m_2.d)
        val real = Y7.b_2 { "component" }
        // provide hands the real provider to the callback; after that, get delegates to it and a
        // is null, and a second provide throws.
        provider.provide(real)
        assertEquals(listOf(real), handed)
        assertEquals("component", provider.get())
        assertNull(provider.a)
        try { provider.provide(real); fail() } catch (e: IllegalStateException) { }

        val set = y7.k_2(mutableListOf())
        set.add { "a" }
        // The set is built lazily: b stays null until get, and adds made after that show in b.
        assertNull(set.b)
        assertEquals(setOf("a"), set.get())
        set.add { "b" }
        assertEquals(setOf("a", "b"), set.b)

        var priority = 0
        // Threads from this factory must run at the priority it was given.
        val thread = z7.a_2(android.os.Process.THREAD_PRIORITY_BACKGROUND, null).newThread { priority = android.os.Process.getThreadPriority(android.os.Process.myTid()) }
        thread.start(); thread.join()
        assertEquals(android.os.Process.THREAD_PRIORITY_BACKGROUND, priority)

        val ok = q1.f_2(z7.g_2())
        // Type 99 runs the callable and puts its value, or the exception it throws, on the
        // completion.
        run(99, Callable { 42 }, ok)
        assertEquals(42, ok.e.result)
        val failed = q1.f_2(z7.g_2())
        run(99, Callable { throw IllegalStateException("boom") }, failed)
        assertEquals("boom", failed.e.failure!!.message)
    }
}
