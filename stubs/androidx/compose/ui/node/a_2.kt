// Stands in for Compose's Remeasurement (R8 name in LayoutNode's package): asks the layout to measure again.
package androidx.compose.ui.node

open class a_2(private val remeasure: () -> Unit = {}) {
    /** How many times a remeasure was forced. */
    var forced = 0
        private set

    /** forceRemeasure. */
    fun k() {
        forced++
        remeasure()
    }
}
