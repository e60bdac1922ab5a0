// Stands in for WorkManager's ConstraintController (renamed): d is the tracker's latest value, and
// d(callback, value) tells the callback whether its work's constraint is met.
package o4

abstract class b_2(private val workSpecIds: List<String>) {
    @JvmField var d: Any? = null
    @JvmField var e: Callback? = null

    abstract fun isConstrained(value: Any?): Boolean

    fun d(callback: Any?, value: Any?) {
        val target = callback as Callback? ?: return
        if (workSpecIds.isEmpty()) return
        if (value == null || isConstrained(value)) target.onConstraintNotMet(workSpecIds) else target.onConstraintMet(workSpecIds)
    }

    interface Callback {
        fun onConstraintMet(workSpecIds: List<String>)
        fun onConstraintNotMet(workSpecIds: List<String>)
    }
}
