// Stands in for Compose's Offset.Zero (renamed).
package geometry

object Offsets {
    const val ZERO = 0L
}
