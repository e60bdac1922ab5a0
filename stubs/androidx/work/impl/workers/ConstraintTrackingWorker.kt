// Stands in for WorkManager's ConstraintTrackingWorker under its own name with the R8 names of its
// fields (the real class keeps them package-private): j the lock, k "constraints unmet", l the
// worker's result future.
package androidx.work.impl.workers

class ConstraintTrackingWorker {
    @JvmField val j = Any()
    @Volatile @JvmField var k = false
    @JvmField val l = t4.j_2()
}
