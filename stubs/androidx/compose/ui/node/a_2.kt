// Stands in for Compose's layout node (R8 name in its package): forceRemeasure asks the layout to measure again,
// t0 takes the coordinates it was placed with.
package androidx.compose.ui.node

open class a_2(private val remeasure: () -> Unit = {}) {
    /** How many times a remeasure was forced. */
    var forced = 0
        private set

    var coordinates: u1.b_2? = null
        private set

    /** forceRemeasure. */
    fun k() {
        forced++
        remeasure()
    }

    fun t0(coordinates: u1.b_2) {
        this.coordinates = coordinates
    }
}
