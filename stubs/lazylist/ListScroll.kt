// Stands in for Compose's LazyListState and LazyListMeasureResult (renamed): the scroll bookkeeping and the in-place shift.
package lazylist

import runtime.MutableHolder

/** A measured list: the first visible item's size and scroll offset, and each visible item's offset. */
class ListMeasureResult(var firstVisibleItemScrollOffset: Int, val firstItemSize: Int, val itemOffsets: IntArray) {
    var consumedScroll = 0

    /** Shifts the items by delta when the first visible item stays the first; false asks for a remeasure. */
    fun tryScrollWithoutRemeasure(delta: Int, updateAnimations: Boolean): Boolean {
        val offset = firstVisibleItemScrollOffset - delta
        if (offset < 0 || offset >= firstItemSize) return false
        firstVisibleItemScrollOffset = offset
        for (i in itemOffsets.indices) itemOffsets[i] += delta
        consumedScroll = delta
        return true
    }
}

class ListScrollState(result: ListMeasureResult, private val backward: Boolean, private val forward: Boolean) {
    var pendingScroll = 0f
    val layoutInfoState = MutableHolder<Any?>(result)
    var approachLayoutInfo: ListMeasureResult? = null
    var isLookingAhead = false
    val scrollNotifier = MutableHolder(Unit)
    var remeasurement: Any? = null
    /** The scrolled amounts reported to prefetch, in order. */
    val notified = ArrayList<Float>()

    fun canScrollBackward() = backward
    fun canScrollForward() = forward

    fun applyMeasureResult(r: ListMeasureResult, lookingAhead: Boolean, sameItems: Boolean) {
        layoutInfoState.value = r
        pendingScroll -= r.consumedScroll
    }

    fun notifyScroll(consumed: Float, r: ListMeasureResult) {
        notified += consumed
    }

    fun currentLayoutInfo() = layoutInfoState.value as ListMeasureResult
}
