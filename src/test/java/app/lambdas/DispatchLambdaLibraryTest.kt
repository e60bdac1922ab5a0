package app.lambdas

import channels.ChannelHolder
import contexts.ContextHolder
import graphics.LayerScope
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.runBlocking
import layout.DensityScope
import layout.Placeable
import layout.PlacementScope
import lazylist.LazyListScope
import lazylist.LazyState
import modifiers.DrawScopeParams
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import runtime.MutableHolder
import runtime.MutableStateHolder
import scroll.ScrollConsumer
import scroll.ScrollContainer
import state.RouteDisposable
import state.RouteEntry
import state.RouteStore
import text.AnnotatedString
import textinput.TextFieldValue
import unit.LayoutDirection

@RunWith(RobolectricTestRunner::class)
class DispatchLambdaLibraryTest {
    @Test fun placementMirrorsOnlyRtlAwareOffsetsInRightToLeft() {
        val scope = PlacementScope(100, LayoutDirection.Rtl)
        val child = Placeable(20, 10)
        // Offsets are scaled by density 2 to give (10, 6); in RTL the x is mirrored: 100 − 20 − 10
        // = 70.
        DispatchLambda(DrawScopeParams(5f, 3f, true), child, DensityScope(2f, LayoutDirection.Rtl), 13).invoke(scope)
        assertEquals(70 to 6, child.x to child.y)
        DispatchLambda(DrawScopeParams(5f, 3f, false), child, DensityScope(2f, LayoutDirection.Rtl), 13).invoke(scope)
        // With the RTL flag false the scaled x of 10 is used as is.
        assertEquals(10, child.x)
    }

    @Test fun badgeTakesTheWideGapOnlyPastTwiceTheThreshold() {
        val scope = PlacementScope(500, LayoutDirection.Ltr)
        val anchor = Placeable(30, 30)
        val wide = Placeable(81, 10)
        DispatchLambda(wide, DensityScope(1f, LayoutDirection.Ltr), anchor, 25).invoke(scope)
        // Width 81 gets x 42 and width 80 gets x 36, so the threshold sits exactly between these
        // widths; changing it breaks both cases.
        assertEquals(42 to -5, wide.x to wide.y)
        val narrow = Placeable(80, 10)
        DispatchLambda(narrow, DensityScope(1f, LayoutDirection.Ltr), anchor, 25).invoke(scope)
        assertEquals(36, narrow.x)
    }

    @Test fun textChangeNotifiesButSelectionMoveDoesNot() {
        val seen = ArrayList<String>()
        val value = MutableHolder<TextFieldValue?>(null)
        val text = MutableHolder("ab")
        val lambda = DispatchLambda({ s: String -> seen.add(s); Unit }, value, text, 22)
        lambda.invoke(TextFieldValue(AnnotatedString("ab"), 1L))
        lambda.invoke(TextFieldValue(AnnotatedString("abc"), 3L))
        // A change that only moves the selection (same text "ab") does not notify; a text change
        // does.
        assertEquals(listOf("abc"), seen)
        // The holder still takes the latest value, selection included.
        assertEquals(3L, value.value!!.selection)
    }

    @Test fun layerTakesDefaultsWithoutHoldersAndScalesFromData() {
        val layer = LayerScope()
        DispatchLambda(MutableStateHolder(0.5f), null, null, 10).invoke(layer)
        // Without the two holders, both scales default to 1.
        assertEquals(listOf(0.5f, 1f, 1f), listOf(layer.alpha, layer.scaleX, layer.scaleY))
        DispatchLambda(MutableHolder(graphics.ColorValue(7L)), MutableStateHolder(2f), MutableStateHolder(0.3f), 27).invoke(layer)
        assertEquals(listOf(0.3f, 2f, 2f), listOf(layer.alpha, layer.scaleX, layer.scaleY))
        assertEquals(7L, layer.transformOrigin)
    }

    @Test fun saveableKeyUsedTwiceFailsAndDisposeSavesState() {
        // The pending state for "k" has to be consumed on registration, as the next assertion
        // checks.
        val store = RouteStore().apply { pendingStates["k"] = "old" }
        val entry = RouteEntry(mutableMapOf("scroll" to 4))
        val disposable = DispatchLambda(store, "k", entry, 1).invoke(null) as RouteDisposable
        assertFalse("k" in store.pendingStates)
        val error = runCatching { DispatchLambda(store, "k", RouteEntry(), 1).invoke(null) }.exceptionOrNull()
        // The message ends with a space and is compared exactly.
        assertEquals("Key k was used multiple times ", error?.message)
        disposable.dispose()
        // Disposing writes the entry's state back under its key and removes it from the active
        // entries.
        assertEquals(mapOf("scroll" to 4), store.pendingStates["k"])
        assertTrue(store.activeEntries.isEmpty())
    }

    @Test fun scrollCancelsTheAnimationOnlyWhenNotAllConsumed() {
        val channel = Channel<Unit>(1)
        // The consumer takes up to 10, so -8 is used up and the channel stays open, while -15
        // leaves a remainder and closes it.
        DispatchLambda(ScrollContainer(false), ScrollConsumer(10f), channel, 12).invoke(-8f)
        assertFalse(channel.isClosedForReceive)
        DispatchLambda(ScrollContainer(false), ScrollConsumer(10f), channel, 12).invoke(-15f)
        assertTrue(channel.isClosedForReceive)
    }

    @Test fun scrollToIndexChecksBoundsThenScrolls() = runBlocking {
        val state = LazyState()
        val error = runCatching { DispatchLambda({ LazyListScope(5) }, this, state, 21).invoke(5) }.exceptionOrNull()
        // Bounds are half-open: index 5 fails when there are 5 items and index 4 is accepted.
        assertEquals("Can't scroll to index 5, it is out of bounds [0, 5)", error?.message)
        assertEquals(true, DispatchLambda({ LazyListScope(5) }, this, state, 21).invoke(4))
        // yield lets the launched scroll run before the index is checked.
        kotlinx.coroutines.yield()
        assertEquals(4, state.firstVisibleItemIndex)
    }

    @Test fun undeliveredElementFailureGoesToTheContextHandler() {
        var handled: Throwable? = null
        val context = CoroutineExceptionHandler { _, t -> handled = t }
        val holder = ChannelHolder<String> { throw IllegalStateException("lost $it") }
        DispatchLambda("x", holder, ContextHolder<Any>(context), 99).invoke(null)
        // The handler gets a wrapper whose cause is the thrown error.
        assertEquals("lost x", handled?.cause?.message)
        handled = null
        // The NO_ELEMENT marker means nothing was lost, so the handler is not called.
        DispatchLambda(channels.ChannelDefaults.NO_ELEMENT, holder, ContextHolder<Any>(context), 99).invoke(null)
        assertEquals(null, handled)
    }
}
