/*
 * Runs one of many unrelated callbacks through a single Function1: the integer kind fixed at
 * construction picks a branch, target is cast to the type that branch expects, and the invocation
 * argument supplies the per-call value. Most branches forward a click, cancel work or write one
 * field, then return Unit. Kinds 2, 6 and 7 return an EffectDisposal, kinds 4, 9, 11 and 17 return
 * how much of a scroll delta was consumed, and kind 27 returns a resolved font value. The three
 * scrolling branches share one shape: accumulate the delta, try to shift the already measured
 * layout in place, and otherwise call the stored remeasurement object. A target or argument of the
 * wrong type for its kind fails with a ClassCastException at the cast.
 */
package app.lambda2

import collection.KeyedMap

import layout.LayoutElement
import layout.LayoutHandle
import layout.OwnerLookup
import layout.RemeasureTarget

import ui.DeviceUtils

import platform.PlatformObserver
import platform.PlatformScheduler

import lazylist.ListMeasureResult
import lazylist.ListScrollState

import com.elmerio.bases.BaseViewModel
import com.elmerio.features.hostStoreFragment.paymentDisableDialog.PaymentDisableSheetFragment
import com.elmerio.features.menuTheme.contactRestaurantSheet.ContactRestaurantBottomSheetFragment
import com.elmerio.features.menuTheme.contactRestaurantSheet.ContactUsRestaurantViewModel
import com.elmerio.features.store.loyaltyProgram.LoyaltyProgramFragment
import com.elmerio.features.store.loyaltyProgram.subControllers.HowToEarnPointsSheetFragment
import com.elmerio.features.store.notifyMe.NotifyMeSheetViewModel
import com.elmerio.models.BaseModel
import com.elmerio.models.ResponseListModel
import com.elmerio.models.StoreAbout

import effects.EffectDisposal

import effectsources.ScopedItem
import effectsources.ScopedItemGroup

import gridstate.CellAnimation
import gridstate.GridCell
import gridstate.GridScrollState
import gridstate.WishlistStateEvent

import pagerstate.PagerDragHandler
import pagerstate.PagerLayout
import pagerstate.PagerScrollState
import pagerstate.StoreAboutHolder

import app.loyalty.LoyaltyAdapter

import properties.PropertyHolder
import properties.PropertyReceiver
import properties.PropertyWriters

import bounds.BoundedOffsetState

import futures.FutureBridge

import io.sentry.ISpan
import io.sentry.SpanStatus

import java.util.concurrent.CancellationException

import kotlin.math.abs
import kotlin.math.min
import kotlin.math.roundToInt

import bradaDex.AppVersionViewHolder

import about.StoreAboutList

import selroRio.EmptyParcelableMarker

import tasks.PendingTask

import okhttp3.Call
import okhttp3.Response

import orders.OrderOptionCell

import jobs.JobHolder


import geometry.OffsetDefaults

import offsets.OffsetPacking

import messages.ShowMessageEvent

import hc.LoyaltyBannerViewHolder

import moreviews.GetMoreView

import rows.ClickableRowView

import fontload.FontRequest
import fontload.FontResolver

import graphics.TransformMatrix

/**
 * Single-argument callback that runs the behaviour selected by [kind] against [target].
 */
class DispatchLambda(val target: Any, val kind: Int) : Function1<Any?, Any?> {
    /**
     * The branch is chosen only by kind, so any value outside 0 to 28, negative ones included,
     * falls into the else branch, which expects an AppVersionViewHolder target and a StoreAbout
     * argument.
     */
    override fun invoke(p0: Any?): Any? {
        when (kind) {
            // Kind 0 ignores the argument and only dismisses the sheet.
            0 -> {
                (target as PaymentDisableSheetFragment).dismiss()
                return Unit
            }
            // Kind 1 stores the argument in slot 0 of an array the caller holds, so the caller can
            // read the handle after the callback runs; a null argument clears the slot, and an
            // empty array throws.
            1 -> {
                (target as Array<LayoutHandle?>)[0] = p0 as LayoutHandle?
                return Unit
            }
            2 -> {
                // Kinds 2, 6 and 7 each return a new EffectDisposal, passing through the target
                // and a fixed second argument (1, 4 and 5 respectively).
                return EffectDisposal(target as PlatformObserver, 1)
            }
            3 -> {
                // The compare-and-set means only a call that finds the shared flag false offers to
                // the cell; while the flag stays true, further calls do nothing.
                if (PlatformScheduler.scheduled.compareAndSet(false, true)) {
                    (target as OrderOptionCell).offer(Unit)
                }
                return Unit
            }
            4 -> {
                // The argument is negated into a scroll offset, and the result is negated back on
                // return, so the caller gets the part of its delta that was consumed; if the list
                // cannot scroll in that direction, f becomes 0 and 0 is returned.
                var f = -(p0 as Number).toFloat()
                val listState = target as ListScrollState
                if ((f < 0f && !listState.canScrollBackward() || f > 0f && !listState.canScrollForward())) {
                    f = 0f
                } else {
                    // On entry pendingScroll must be within half a pixel; the reset at the end of
                    // this branch keeps that true for the next call.
                    check(abs(listState.pendingScroll) <= 0.5f) { "entered drag with non-zero pending scroll: ${listState.pendingScroll}" }
                    listState.pendingScroll += f
                    // Amounts of half a pixel or less are kept for the next call instead of
                    // scrolling, so 0.3 followed by 0.3 gives 0.6, which then scrolls and rounds
                    // to 1.
                    if (abs(listState.pendingScroll) > 0.5f) {
                        val measureResult = listState.layoutInfoState.value as ListMeasureResult
                        val pending = listState.pendingScroll
                        val offsetToScroll: Int = pending.roundToInt()
                        val approachLayoutInfo: ListMeasureResult? = listState.approachLayoutInfo
                        // The approach layout is only tried when the current layout accepted the
                        // offset, and both must accept it to skip the remeasure path.
                        val currentScrolled: Boolean = measureResult.tryScrollWithoutRemeasure(offsetToScroll, !listState.isLookingAhead)
                        val scrolledWithoutRemeasure: Boolean = if (currentScrolled && approachLayoutInfo != null) {
                            approachLayoutInfo.tryScrollWithoutRemeasure(offsetToScroll, true)
                        } else {
                            currentScrolled
                        }
                        if (scrolledWithoutRemeasure) {
                            // notifyScroll receives the difference between pendingScroll before
                            // and after applying the shifted result, which is how much the apply
                            // step consumed.
                            listState.applyMeasureResult(measureResult, listState.isLookingAhead, true)
                            listState.scrollNotifier.value = Unit
                            listState.notifyScroll(pending - listState.pendingScroll, measureResult)
                        } else {
                            // Without an in-place shift, the stored remeasurement object is called
                            // when one is set, and notifyScroll then runs with the current layout
                            // info either way.
                            val remeasurement = listState.remeasurement
                            if (remeasurement != null) {
                                (remeasurement as androidx.compose.ui.node.a_2).k()
                            }
                            listState.notifyScroll(pending - listState.pendingScroll, listState.currentLayoutInfo())
                        }
                    }
                    // Any leftover over half a pixel is taken out of f and dropped, so the return
                    // value reports only what was applied; for example, f = -10 with -4 left over
                    // gives f = -6, and 6 is returned.
                    if (!(abs(listState.pendingScroll) <= 0.5f)) {
                        f -= listState.pendingScroll
                        listState.pendingScroll = 0f
                    }
                }
                return -f
            }
            // Kind 5 drops the held job reference and ignores the argument.
            5 -> {
                (target as JobHolder).job = null
                return Unit
            }
            6 -> {
                return EffectDisposal(target as ScopedItem, 4)
            }
            7 -> {
                return EffectDisposal(target as ScopedItemGroup, 5)
            }
            8 -> {
                // Any exception from cancel is swallowed, so this branch returns Unit whether or
                // not cancelling succeeded.
                try {
                    (target as Call).cancel()
                } catch (e: Throwable) {
                    // best effort cancel
                }
                return Unit
            }
            9 -> {
                // Kind 9 follows the same sign handling, half-pixel accumulation and leftover rule
                // as kind 4, but on GridScrollState, with the in-place shift done here.
                var f = -(p0 as Number).toFloat()
                val gridState = target as GridScrollState
                if ((f < 0f && !gridState.canScrollBackward() || f > 0f && !gridState.canScrollForward())) {
                    f = 0f
                } else {
                    check(abs(gridState.pendingScroll) <= 0.5f) { "entered drag with non-zero pending scroll: ${gridState.pendingScroll}" }
                    gridState.pendingScroll += f
                    if (abs(gridState.pendingScroll) > 0.5f) {
                        val layoutState = gridState.layoutInfoState
                        val resolvedState = layoutState.value as WishlistStateEvent
                        val pending = gridState.pendingScroll
                        val offsetToScroll = pending.roundToInt()
                        // Shift the current layout in place when no visible item crosses a viewport edge
                        var scrolledInPlace = false
                        // The in-place path needs a layout not marked for remeasure, plus
                        // non-empty visible items, first visible indices and first visible
                        // offsets.
                        if (!resolvedState.remeasureNeeded) {
                            val visibleItems = resolvedState.visibleItems
                            if (visibleItems.isNotEmpty() && resolvedState.firstVisibleIndices.isNotEmpty()) {
                                val offsets = resolvedState.firstVisibleOffsets
                                if (offsets.isNotEmpty()) {
                                    var canShift = true
                                    for (index in visibleItems.indices) {
                                        val visibleCell = visibleItems[index] as GridCell
                                        // A cell blocks the shift if it cannot scroll, or if its
                                        // offset would change sign; for example, offset 5 with
                                        // offsetToScroll -10 becomes -5.
                                        if (visibleCell.nonScrollable || (visibleCell.mainAxisOffset() <= 0) != (visibleCell.mainAxisOffset() + offsetToScroll <= 0)) {
                                            canShift = false
                                            break
                                        }
                                        val cellOffset = visibleCell.mainAxisOffset()
                                        val viewportStart = resolvedState.viewportStart
                                        val cellSize = visibleCell.mainAxisSize
                                        // For a cell starting at or before viewportStart, the
                                        // shift is refused when the distance to the start edge is
                                        // within the scroll amount; for example, viewportStart 0,
                                        // offset -20, size 50 and offsetToScroll -30 give 30 <=
                                        // 30, so the shift is refused.
                                        if (cellOffset <= viewportStart && (if (offsetToScroll < 0) visibleCell.mainAxisOffset() + cellSize - viewportStart <= -offsetToScroll else viewportStart - visibleCell.mainAxisOffset() <= offsetToScroll)) {
                                            canShift = false
                                            break
                                        }
                                        val cellEnd = visibleCell.mainAxisOffset() + cellSize
                                        val viewportEnd = resolvedState.viewportEnd
                                        // The same test is made at the end edge for any cell
                                        // ending at or past viewportEnd, using its distance to
                                        // viewportEnd.
                                        if (cellEnd >= viewportEnd && (if (offsetToScroll < 0) visibleCell.mainAxisOffset() + cellSize - viewportEnd <= -offsetToScroll else viewportEnd - visibleCell.mainAxisOffset() <= offsetToScroll)) {
                                            canShift = false
                                            break
                                        }
                                    }
                                    if (canShift) {
                                        for (index in offsets.indices) {
                                            // The first visible offsets move opposite to the
                                            // cells: they are reduced by offsetToScroll, while
                                            // cell positions below are increased by it.
                                            offsets[index] -= offsetToScroll
                                        }
                                        for (index in visibleItems.indices) {
                                            val visibleCell = visibleItems[index] as GridCell
                                            if (!visibleCell.nonScrollable) {
                                                val packed = visibleCell.packedOffset
                                                val vertical = visibleCell.isVertical
                                                val defaultOffset = OffsetDefaults.defaultValue
                                                // packedOffset keeps two 32-bit ints in its upper
                                                // and lower halves, and only the main-axis half
                                                // moves; for example, a vertical cell at (0, 100)
                                                // shifted by 7 becomes (0, 107).
                                                visibleCell.packedOffset = OffsetPacking.pack(
                                                    if (vertical) (packed shr 32).toInt() else (packed shr 32).toInt() + offsetToScroll,
                                                    if (vertical) (packed and 0xffffffffL).toInt() + offsetToScroll else (packed and 0xffffffffL).toInt()
                                                )
                                                for (placeableIndex in visibleCell.placeables.indices) {
                                                    val animations: KeyedMap = visibleCell.animator.animations
                                                    if (animations.count != 0) {
                                                        animations.lookup(visibleCell.key) as CellAnimation?
                                                    }
                                                }
                                            }
                                        }
                                        resolvedState.consumedScroll = offsetToScroll
                                        // A positive shift means content has moved past the start,
                                        // so scrolling backward is enabled.
                                        if (!resolvedState.canScrollBackward && offsetToScroll > 0) {
                                            resolvedState.canScrollBackward = true
                                        }
                                        gridState.applyMeasureResult(resolvedState, true)
                                        gridState.scrollNotifier.value = Unit
                                        gridState.notifyScroll(pending - gridState.pendingScroll, resolvedState)
                                        scrolledInPlace = true
                                    }
                                }
                            }
                        }
                        // If any check refused the shift, the grid takes the same fallback as kind
                        // 4, reading the layout state value again for notifyScroll.
                        if (!scrolledInPlace) {
                            val remeasurement = gridState.remeasurement
                            if (remeasurement != null) {
                                (remeasurement as androidx.compose.ui.node.a_2).k()
                            }
                            gridState.notifyScroll(pending - gridState.pendingScroll, layoutState.value as WishlistStateEvent)
                        }
                    }
                    // The same leftover rule as kind 4 applies here, which keeps the entry check
                    // valid on the next call.
                    if (!(abs(gridState.pendingScroll) <= 0.5f)) {
                        f -= gridState.pendingScroll
                        gridState.pendingScroll = 0f
                    }
                }
                return -f
            }
            10 -> {
                // Kind 10 stores the prize count on the adapter and refreshes only adapter
                // position 1.
                val prizeCount = (p0 as Number).toInt()
                val adapter: LoyaltyAdapter = (target as LoyaltyProgramFragment).loyaltyAdapter
                adapter.visiblePrizeCount = prizeCount
                adapter.notifyItemChanged(1)
                return Unit
            }
            11 -> {
                val delta = (p0 as Number).toFloat()
                val pagerState = target as PagerScrollState
                val position = pagerState.scrollPosition
                val page = position.pageIndex.readInt().toFloat()
                val fractionState = position.pageFraction
                val absolutePage = fractionState.readFloat() + page
                val owner = position.owner
                // The current pixel position is the page index plus its fraction, times the page
                // size with spacing; page 2, fraction 0.25 and size 400 give 900.
                val currentPosition = (absolutePage * owner.pageSizeWithSpacing()).roundToInt().toFloat()
                // accumulatedScroll carries sub-pixel remainders between calls. With current 900,
                // delta 30.4, carry 0.2 and max 1000, the target is 930.6, consumed is 30.6,
                // roundedOffset is 31 and the new carry is -0.4.
                val targetPosition = currentPosition + delta + pagerState.accumulatedScroll
                val clampedPosition = targetPosition.coerceIn(0f, pagerState.maxScrollOffset)
                val wasClamped = targetPosition != clampedPosition
                val consumed = clampedPosition - currentPosition
                pagerState.lastConsumed = consumed
                // The direction flag changes only when something was consumed, so a call clamped
                // to zero keeps the previous direction.
                if (abs(consumed) != 0f) {
                    pagerState.scrollingForwardState.value = consumed > 0f
                }
                val roundedOffset = consumed.roundToInt()
                val layoutInfo = pagerState.layoutInfoState.value as PagerLayout
                val consumedOffset = -roundedOffset
                val itemSize = layoutInfo.pageSize + layoutInfo.pageSpacing
                if (!layoutInfo.remeasureNeeded) {
                    val visibleItemsInfo = layoutInfo.visiblePages
                    if (visibleItemsInfo.isNotEmpty() && layoutInfo.firstVisiblePage != null) {
                        val itemOffset = layoutInfo.firstVisibleOffset - consumedOffset
                        // The first visible page must stay inside its own slot of [0, itemSize)
                        // for an in-place shift.
                        if (itemOffset >= 0 && itemOffset < itemSize) {
                            val offsetFraction = if (itemSize != 0) consumedOffset.toFloat() / itemSize else 0f
                            val availableOffsetDiff = layoutInfo.currentPageOffsetFraction - offsetFraction
                            // The page fraction must also stay strictly between -0.5 and 0.5 after
                            // the shift, so the current page does not change.
                            if (layoutInfo.currentPage != null && !(availableOffsetDiff >= 0.5f) && !(availableOffsetDiff <= -0.5f)) {
                                val first = visibleItemsInfo.first() as StoreAboutHolder
                                val last = visibleItemsInfo.last() as StoreAboutHolder
                                val endEdge = layoutInfo.endEdge
                                val startEdge = layoutInfo.startEdge
                                // Both the first and the last visible page must keep more room to
                                // their edge than the shift needs, in the direction of travel.
                                val canShift = if (consumedOffset < 0) {
                                    min(first.offset + itemSize - startEdge, last.offset + itemSize - endEdge) > -consumedOffset
                                } else {
                                    min(startEdge - first.offset, endEdge - last.offset) > consumedOffset
                                }
                                if (canShift) {
                                    layoutInfo.currentPageOffsetFraction -= offsetFraction
                                    layoutInfo.firstVisibleOffset -= consumedOffset
                                    for (i in visibleItemsInfo.indices) {
                                        val visiblePage = visibleItemsInfo[i] as StoreAboutHolder
                                        visiblePage.offset += consumedOffset
                                        val placementOffsets = visiblePage.placementOffsets
                                        for (j in placementOffsets.indices) {
                                            val vertical = visiblePage.isVertical
                                            // placementOffsets interleaves the two axes, and only
                                            // the main-axis entries move: odd indices when
                                            // vertical, even indices when horizontal.
                                            if (vertical && j % 2 == 1 || !vertical && j % 2 == 0) {
                                                placementOffsets[j] += consumedOffset
                                            }
                                        }
                                    }
                                    if (!layoutInfo.canScrollBackward && consumedOffset > 0) {
                                        layoutInfo.canScrollBackward = true
                                    }
                                    pagerState.applyMeasureResult(layoutInfo, true)
                                    pagerState.scrollNotifier.value = Unit
                                    pagerState.accumulatedScroll = consumed - roundedOffset
                                    // The return is consumed only when clamping happened;
                                    // otherwise it is the full delta, even though the rounding
                                    // remainder stays in accumulatedScroll.
                                    return (if (wasClamped) consumed else delta)
                                }
                            }
                        }
                    }
                }
                // In the fallback, the rounded pixels become a page-fraction step, with a guard
                // against a zero page size; 31 pixels over 400 adds 0.0775 to the fraction.
                val fractionStep = if (owner.pageSizeWithSpacing() == 0) 0f else roundedOffset.toFloat() / owner.pageSizeWithSpacing()
                fractionState.writeFloat(fractionState.readFloat() + fractionStep)
                val remeasurement = pagerState.remeasurementState.value as RemeasureTarget?
                if (remeasurement != null) {
                    remeasurement.k()
                }
                pagerState.accumulatedScroll = consumed - roundedOffset
                return (if (wasClamped) consumed else delta)
            }
            12 -> {
                val floatValue = (p0 as Number).toFloat()
                (target as PagerDragHandler).state.offset.writeFloat(floatValue)
                return Unit
            }
            13 -> {
                // Kind 13 hands the holder's value and the receiver argument to
                // PropertyWriters.write.
                PropertyWriters.write(p0 as PropertyReceiver, (target as PropertyHolder).value)
                return Unit
            }
            14 -> {
                (target as LoyaltyBannerViewHolder).onLoginClick?.invoke()
                return Unit
            }
            15 -> {
                (target as GetMoreView).onGetMoreClick?.invoke()
                return Unit
            }
            16 -> {
                val values = (p0 as TransformMatrix).values
                val element = target as LayoutElement
                // Kind 16 looks up the element's owner and passes it the element together with the
                // matrix values.
                OwnerLookup.requireOwner(element).applyTransform(element, values)
                return Unit
            }
            17 -> {
                // Kind 17 keeps the offset within [0, limit] and returns the delta actually
                // applied; offset 80, limit 100 and delta 30 apply 20, leaving the offset at 100.
                var delta = (p0 as Number).toFloat()
                val offsetState = target as BoundedOffsetState
                val newOffset = offsetState.offset.readFloat() + delta
                val limit = offsetState.limit.readFloat()
                if (newOffset > limit) {
                    delta = offsetState.limit.readFloat() - offsetState.offset.readFloat()
                } else if (newOffset < 0f) {
                    delta = -offsetState.offset.readFloat()
                }
                offsetState.offset.writeFloat(offsetState.offset.readFloat() + delta)
                return (delta)
            }
            18 -> {
                val error = p0 as Throwable?
                val bridge = target as FutureBridge
                // A null error means normal completion, and the future must already be done or
                // require throws. A CancellationException cancels the future with interruption
                // allowed, and any other error fails it with its cause when one is present.
                if (error == null) {
                    require(bridge.future.isDone)
                } else if (error is CancellationException) {
                    bridge.future.cancel(true)
                } else {
                    bridge.future.setFailure(error.cause ?: error)
                }
                return Unit
            }
            19 -> {
                (target as PendingTask).cancel(false)
                return Unit
            }
            20 -> {
                val fragment = target as HowToEarnPointsSheetFragment
                // Kind 20 pushes the fragment's steps list into its adapter.
                fragment.stepsAdapter.setItems(fragment.steps)
                return Unit
            }
            21 -> {
                val span = p0 as ISpan
                val response = target as Response
                // The status code is always recorded as span data, but the span status is set from
                // it only when none has been set yet, so an existing status is kept.
                span.setData("http.response.status_code", response.code)
                if (span.status == null) {
                    span.status = SpanStatus.fromHttpStatusCode(response.code)
                }
                return Unit
            }
            22 -> {
                (target as io.sentry.protocol.Request).bodySize = (p0 as Number).toLong()
                return Unit
            }
            23 -> {
                (target as io.sentry.protocol.Response).bodySize = (p0 as Number).toLong()
                return Unit
            }
            24 -> {
                (target as ClickableRowView).onClick?.invoke()
                return Unit
            }
            25 -> {
                val value = p0 as String?
                val fragment = target as ContactRestaurantBottomSheetFragment
                // Nothing happens for a null value or when the fragment has no context.
                if (value != null) {
                    fragment.context?.let { DeviceUtils.openContact(it, value) }
                }
                return Unit
            }
            26 -> {
                val response = p0 as ResponseListModel<StoreAbout>
                val viewModel = target as ContactUsRestaurantViewModel
                // Null response data becomes an empty list, so the state always receives a list.
                viewModel.setState(StoreAboutList(response.data ?: arrayListOf()))
                return Unit
            }
            27 -> {
                val request = p0 as FontRequest
                val weight = request.weight
                val synthesis = request.synthesis
                val loaderKey = request.loaderKey
                val style = request.style
                // The copy keeps weight, style, synthesis and loaderKey but puts null in the first
                // field; the constructor takes style before synthesis, which differs from the
                // order they were read in.
                val copy = FontRequest(null, weight, style, synthesis, loaderKey)
                return (target as FontResolver).resolve(copy).resolvedValue
            }
            28 -> {
                val model = p0 as BaseModel<*>
                // The message event is sent before the state changes to the finished marker.
                val event = ShowMessageEvent(model.message)
                val viewModel: BaseViewModel = target as NotifyMeSheetViewModel
                viewModel.sendEvent(event)
                viewModel.setState(EmptyParcelableMarker.finished)
                return Unit
            }
            else -> {
                // The else branch passes the StoreAbout to the menu click listener when one is
                // set.
                val about = p0 as StoreAbout
                val holder = target as AppVersionViewHolder
                holder.onMenuItemClick?.invoke(about)
                return Unit
            }
        }
    }
}
