// Stands in for Compose's LazyStaggeredGridState, its measure result and measured items (renamed).
package gridstate

import collection.MutableKeyedMap
import runtime.MutableHolder

class CellAnimation

class CellAnimator {
    val animations = MutableKeyedMap()
}

/** A measured cell: packedOffset holds x in the high 32 bits and y in the low 32. */
class GridCell(val key: Any, var packedOffset: Long, val mainAxisSize: Int, val isVertical: Boolean = true, val nonScrollable: Boolean = false) {
    val placeables: List<Any?> = listOf(key)
    val animator = CellAnimator()

    fun mainAxisOffset(): Int = if (isVertical) (packedOffset and 0xffffffffL).toInt() else (packedOffset shr 32).toInt()
}

class WishlistStateEvent(
    val visibleItems: List<Any?>,
    val firstVisibleIndices: IntArray,
    val firstVisibleOffsets: IntArray,
    val viewportStart: Int,
    val viewportEnd: Int,
    val remeasureNeeded: Boolean = false,
) {
    var consumedScroll = 0
    var canScrollBackward = false
}

class GridScrollState(result: WishlistStateEvent, private val backward: Boolean, private val forward: Boolean) {
    var pendingScroll = 0f
    val layoutInfoState = MutableHolder<Any?>(result)
    val scrollNotifier = MutableHolder(Unit)
    var remeasurement: Any? = null

    fun canScrollBackward() = backward
    fun canScrollForward() = forward

    fun applyMeasureResult(r: WishlistStateEvent, visibleItemsStayedSame: Boolean) {
        layoutInfoState.value = r
        pendingScroll -= r.consumedScroll
    }

    fun notifyScroll(consumed: Float, r: WishlistStateEvent) {}
}
