// Stands in for Compose's scrollable internals (renamed).
package scroll

class ScrollContainer(val isForward: Boolean)

/** Consumes up to limit of each scroll, in the scroll's own sign. */
class ScrollConsumer(private val limit: Float) {
    fun scrollBy(delta: Float): Float = delta.coerceIn(-limit, limit)
}
