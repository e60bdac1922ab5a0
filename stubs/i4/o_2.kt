// Stands in for WorkManager's ListenableWorker.Result.Retry (renamed).
package i4

class o_2 {
    override fun equals(other: Any?) = other is o_2
    override fun hashCode() = o_2::class.java.name.hashCode()
}
