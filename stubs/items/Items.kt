// Stands in for Compose layout anchor internals (renamed): which side an item is anchored on.
package items

enum class ItemState { Start, Owner, End }

interface ItemHolder
interface ItemContext

class Anchor(val position: Long)
class AnchorState(var anchor: Anchor?)

class ItemHolderImpl(val itemState: AnchorState) : ItemHolder
class ItemContextImpl(val itemState: AnchorState) : ItemContext

/** A pinned item; released once its effect is disposed. */
class ItemRef {
    var released = false
        private set

    fun release() {
        released = true
    }
}
