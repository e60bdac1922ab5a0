// Stands in for Compose layout modifier nodes (renamed): offset, padding, background placement and
// the text selection path builder.
package modifiers

import layout.DensityScope
import layout.Placeable
import layout.PlacementScope
import text.ParagraphInfo
import unit.IntOffset
import unit.LayoutDirection

class DrawScopeParams(val offsetX: Float, val offsetY: Float, val rtlAware: Boolean)
class ShadowNodeParams(val offsetX: Float, val offsetY: Float, val rtlAware: Boolean)
class BlurParams(val offset: (DensityScope?) -> IntOffset, val rtlAware: Boolean)

/** Padding in dp: start and end swap sides in right-to-left. */
class Padding(val start: Float, val top: Float, val end: Float) {
    fun leftPadding(direction: LayoutDirection): Float = if (direction == LayoutDirection.Ltr) start else end
    fun topPadding(): Float = top
}

class InsetsParams(val padding: Padding)

/** A background child, placed at x from the start edge. */
class BackgroundParams(val placeable: Placeable)

class DrawBehindParams {
    fun placeChild(s: PlacementScope?, p: BackgroundParams?, x: Int, dir: LayoutDirection) {
        if (p == null) return
        val left = if (dir == LayoutDirection.Rtl && s != null) s.parentWidth - p.placeable.width - x else x
        PlacementScope.place(s, p.placeable, left, 0)
    }
}

/** kind 3: adds to path the part of a paragraph within [start, end), moved down to the paragraph's top. */
class ModifierLambda(private val path: android.graphics.Path, private val start: Int, private val end: Int, private val kind: Int) :
    (ParagraphInfo) -> Unit {
    override fun invoke(info: ParagraphInfo) {
        val part = info.paragraph.getPathForRange(maxOf(start, info.startIndex) - info.startIndex, minOf(end, info.endIndex) - info.startIndex)
        path.addPath(part, 0f, info.top)
    }
}
