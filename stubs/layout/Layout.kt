// Stands in for Compose layout's Density, Placeable and PlacementScope (renamed).
package layout

import unit.LayoutDirection
import kotlin.math.roundToInt

class DensityScope(val density: Float, val layoutDirection: LayoutDirection) {
    fun roundToPx(dp: Float): Int = (dp * density).roundToInt()
}

/** A measured child; it keeps where it was placed. */
class Placeable(val width: Int, val height: Int) {
    var x = 0
    var y = 0
    var layer: Any? = null
}

/** Places children in a parent parentWidth wide; the relative forms mirror x in right-to-left. */
class PlacementScope(val parentWidth: Int, val layoutDirection: LayoutDirection) {
    companion object {
        @JvmStatic
        fun place(s: PlacementScope?, p: Placeable?, x: Int, y: Int) {
            p?.x = x
            p?.y = y
        }

        @JvmStatic
        fun placeRelative(s: PlacementScope?, p: Placeable?, x: Int, y: Int) =
            place(s, p, if (s?.layoutDirection == LayoutDirection.Rtl && p != null) s.parentWidth - p.width - x else x, y)

        /** mask marks the arguments left at their defaults (layer block). */
        @JvmStatic
        fun placeWithLayer(s: PlacementScope?, p: Placeable?, x: Int, y: Int, layer: Any?, mask: Int) {
            place(s, p, x, y)
            p?.layer = layer
        }

        @JvmStatic
        fun placeRelativeWithLayer(s: PlacementScope?, p: Placeable?, x: Int, y: Int) = placeRelative(s, p, x, y)
    }
}

/** A layout node's handle, kept in a one-element array by the caller. */
class LayoutHandle

/** A layout node that is transformed by its owner. */
class LayoutElement {
    val matrix = FloatArray(16)
}

/** The owner of a layout node: applies a transform matrix to it. */
class LayoutOwner {
    fun applyTransform(e: LayoutElement, values: FloatArray) = values.copyInto(e.matrix)
}

object OwnerLookup {
    private val owner = LayoutOwner()

    @JvmStatic
    fun requireOwner(e: LayoutElement): LayoutOwner = owner
}

/** Compose's Remeasurement as the pager keeps it. */
class RemeasureTarget : androidx.compose.ui.node.a_2()
