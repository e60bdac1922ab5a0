// Stands in for Compose's layout node (renamed): t0 takes the coordinates it was placed with.
package androidx.compose.ui.node

class a_2 {
    var coordinates: u1.b_2? = null
        private set

    fun t0(coordinates: u1.b_2) {
        this.coordinates = coordinates
    }
}
