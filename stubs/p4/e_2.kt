// Stands in for WorkManager's ConstraintTracker (renamed): e is the current state; a new state is
// handed to every listening controller (DispatchRunnable 1).
package p4

import tasks.DispatchRunnable

class e_2(initial: Any?) {
    @JvmField var e: Any? = initial
    val listeners = LinkedHashSet<o4.b_2>()

    fun setState(value: Any?) {
        if (e == value) return
        e = value
        // Runs on the calling thread; WorkManager posts this to the main thread.
        DispatchRunnable(1, listeners.toList(), this).run()
    }
}
