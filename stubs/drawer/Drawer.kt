// Stands in for Compose material's drawer state and badge spacing (renamed).
package drawer

import runtime.MutableHolder

enum class DrawerState { Closed, Open }

class AnchoredState(initial: DrawerState) {
    val currentValue = MutableHolder(initial)
}

class DrawerHolder(initial: DrawerState) {
    val anchoredState = AnchoredState(initial)
}

/** Badge offsets in dp. */
object Spacing {
    @JvmField val threshold = 40f
    @JvmField val wideGap = 12f
    @JvmField val narrowGap = 6f
}
