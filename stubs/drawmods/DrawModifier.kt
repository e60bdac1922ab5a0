// Stands in for Compose's layout placement of a child (renamed): it records its place order.
package drawmods

import layout.PlacementScope

class DrawModifier(private val order: MutableList<DrawModifier>) {
    fun placeIn(scope: PlacementScope?) {
        order.add(this)
    }
}
