// Stands in for Compose lazy list internals (renamed).
package lazylist

class LazyListScope(val itemCount: Int)

class LazyState {
    var firstVisibleItemIndex = 0
        private set

    suspend fun scrollToItem(index: Int) {
        firstVisibleItemIndex = index
    }
}

/** The suspend block that scrolls state to index; cont is the block's continuation slot. */
class ScrollToIndex(private val state: LazyState?, private val index: Int, cont: Any?) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        state?.scrollToItem(index)
    }
}
