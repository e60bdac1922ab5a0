// Stands in for Compose graphics (renamed): packed offsets, colours, paths and a Canvas over an
// Android canvas.
package graphics

import android.graphics.Path
import android.graphics.RectF

/** Really a packed Offset/TransformOrigin (two float bit patterns), not a colour. */
@JvmInline
value class ColorValue(val packedValue: Long) {
    companion object {
        const val UNSPECIFIED: Long = 0x7FC000007FC00000L
    }
}

object Colors {
    const val UNSPECIFIED: Long = 16L
}

class SolidColor(val value: Long) : Brush()

object Paths {
    @JvmStatic fun newPath(): Path = Path()
}

class AndroidCanvas(val canvas: android.graphics.Canvas) : Canvas {
    override fun translate(dx: Float, dy: Float) = canvas.translate(dx, dy)
    fun save(): Int = canvas.save()
    fun restore() = canvas.restore()
    fun drawPath(path: Path, paint: android.graphics.Paint) = canvas.drawPath(path, paint)
}

object DrawCanvas {
    @JvmStatic fun clipRect(canvas: AndroidCanvas, rect: RectF) = canvas.canvas.clipRect(rect)
}
