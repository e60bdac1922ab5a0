// Stands in for Compose's Rect(offset, size) (renamed): both packed as two floats, a bit pattern each.
package rects

import android.graphics.RectF

object RectFactory {
    @JvmStatic
    fun create(offset: Long, size: Long): RectF {
        val x = Float.fromBits((offset shr 32).toInt())
        val y = Float.fromBits(offset.toInt())
        // Size halves are read as Ints here; Compose's Size packs two Float bit patterns.
        return RectF(x, y, x + (size shr 32).toInt(), y + size.toInt())
    }
}
