// Stands in for Compose text style values (renamed).
package textstyle

import graphics.Brush

/** No decoration. */
object TextDecoration {
    @JvmField val NONE = style.TextDecoration()
}

/** A text's foreground: a brush with its alpha, or a colour. */
open class ForegroundStyle(private val brush: Brush?, private val alpha: Float, private val color: Long) {
    fun brush(): Brush? = brush
    fun alpha(): Float = alpha
    fun color(): Long = color
}

class ShaderUnspecified private constructor() : ForegroundStyle(null, Float.NaN, graphics.Colors.UNSPECIFIED) {
    companion object {
        @JvmField val INSTANCE = ShaderUnspecified()
    }
}
