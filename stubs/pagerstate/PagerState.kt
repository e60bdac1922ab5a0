// Stands in for Compose's PagerState, its scroll position, measure result and measured pages (renamed).
package pagerstate

import runtime.FloatStateCell
import runtime.IntStateCell
import runtime.MutableHolder

class ScrollPosition(val pageIndex: IntStateCell, val pageFraction: FloatStateCell, val owner: PagerScrollState)

class PagerScrollState(page: Int, fraction: Float, private val pageSize: Int, val maxScrollOffset: Float, layout: PagerLayout) {
    val scrollPosition = ScrollPosition(IntStateCell(page), FloatStateCell(fraction), this)
    var accumulatedScroll = 0f
    var lastConsumed = 0f
    val scrollingForwardState = MutableHolder(false)
    val layoutInfoState = MutableHolder<Any?>(layout)
    val scrollNotifier = MutableHolder(Unit)
    val remeasurementState = MutableHolder<Any?>(null)

    fun pageSizeWithSpacing(): Int = pageSize

    fun applyMeasureResult(l: PagerLayout, visibleItemsStayedSame: Boolean) {
        layoutInfoState.value = l
    }
}

/** A measured page; placementOffsets are its placeables' (x, y) pairs. */
class StoreAboutHolder(var offset: Int, val placementOffsets: IntArray, val isVertical: Boolean = false)

class PagerLayout(
    val pageSize: Int,
    val pageSpacing: Int,
    val visiblePages: List<Any?>,
    val startEdge: Int = 0,
    val endEdge: Int = pageSize,
    val remeasureNeeded: Boolean = false,
) {
    val firstVisiblePage: Any? = visiblePages.firstOrNull()
    val currentPage: Any? = firstVisiblePage
    var firstVisibleOffset = 0
    var currentPageOffsetFraction = 0f
    var canScrollBackward = false
}

class DragState(val offset: FloatStateCell)

/** A pager's drag handler: its state keeps the drag offset. */
class PagerDragHandler(val state: DragState)
