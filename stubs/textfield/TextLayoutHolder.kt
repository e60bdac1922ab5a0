// Stands in for Compose's TextFieldState layout result (renamed).
package textfield

import android.graphics.Paint
import drawing.DrawStyle
import graphics.Shadow
import text.MultiParagraph
import textstyle.ForegroundStyle

class SpanStyle(val textDecoration: style.TextDecoration?, val foreground: ForegroundStyle, val shadow: Shadow?, val drawStyle: DrawStyle?)
class TextStyle(val spanStyle: SpanStyle)
/** overflow: 1 Clip, 2 Ellipsis, 3 Visible. */
class LayoutInput(val overflow: Int, val style: TextStyle)
/** size packs width (high) and height (low). */
class TextLayout(val multiParagraph: MultiParagraph, val size: Long, val layoutInput: LayoutInput)
class LayoutResult(val textLayout: TextLayout)

class TextLayoutHolder(private val result: LayoutResult?, val selectionPaint: Paint) {
    fun layoutResult(): LayoutResult? = result
}
