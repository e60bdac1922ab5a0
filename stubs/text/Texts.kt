// Stands in for Compose text (renamed): AnnotatedString, TextRange helpers and MultiParagraph over
// the paragraphs of text.StoreContactHolder.
package text

import app.core.LayerDrawer
import drawing.DrawStyle
import graphics.Brush
import graphics.Canvas
import graphics.Shadow
import graphics.SolidColor

class AnnotatedString(val text: String)

/** A range packs start (high 32 bits) and end (low). */
object TextRangeUtils {
    @JvmStatic fun collapsed(range: Long): Boolean = start(range) == end(range)
    @JvmStatic fun min(range: Long): Int = minOf(start(range), end(range))
    @JvmStatic fun max(range: Long): Int = maxOf(start(range), end(range))
    private fun start(range: Long) = (range shr 32).toInt()
    private fun end(range: Long) = range.toInt()
}

class Intrinsics(val annotatedString: AnnotatedString)

class MultiParagraph(val intrinsics: Intrinsics, val paragraphInfoList: List<ParagraphInfo>, val width: Float, val didExceedMaxLines: Boolean) {
    val height: Float get() = paragraphInfoList.sumOf { it.paragraph.height.toDouble() }.toFloat()

    companion object {
        @JvmStatic
        fun paintWithBrush(mp: MultiParagraph, canvas: Canvas, brush: Brush?, alpha: Float, shadow: Shadow?, deco: style.TextDecoration?, style: DrawStyle?) =
            LayerDrawer.drawLayers(StoreContactHolder(ArrayList(mp.paragraphInfoList)), canvas, brush, alpha, shadow, deco, style, 3)

        @JvmStatic
        fun paintWithColor(mp: MultiParagraph, canvas: Canvas, color: Long, shadow: Shadow?, deco: style.TextDecoration?, style: DrawStyle?) =
            paintWithBrush(mp, canvas, SolidColor(color), 1f, shadow, deco, style)
    }
}
