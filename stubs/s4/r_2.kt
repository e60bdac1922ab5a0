// Stands in for WorkManager's WorkForegroundRunnable (renamed): d is the runnable's own future and
// g the worker whose foreground info it asks for (DispatchRunnable 8).
package s4

class r_2(@JvmField val d: t4.j_2, @JvmField val g: Worker) {
    fun interface Worker {
        fun getForegroundInfoAsync(): o7.o_2
    }
}
