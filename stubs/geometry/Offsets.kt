// Stands in for Compose's Offset.Zero (renamed).
package geometry

object Offsets {
    const val ZERO = 0L
}

/** IntOffset.Zero, the offset a placeable has before it is placed. */
object OffsetDefaults {
    const val defaultValue = 0L
}
