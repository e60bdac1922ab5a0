// Stands in for kotlinx-coroutines' BufferedChannel internals (renamed).
package channels

object ChannelDefaults {
    /** Marks an empty slot. */
    @JvmField val NO_ELEMENT = Any()
}

class ChannelHolder<E>(val onUndeliveredElement: ((E) -> Unit)?)
