// Stands in for Compose's DisposableEffectResult (merged, renamed): kind picks what dispose undoes.
package effects

import effectsources.ScopedItem
import effectsources.ScopedItemGroup
import platform.PlatformObserver

class EffectDisposal(private val target: Any, private val kind: Int) {
    fun dispose() {
        when (kind) {
            1 -> (target as PlatformObserver).registered = false
            4 -> (target as ScopedItem).active = false
            else -> (target as ScopedItemGroup).active = false
        }
    }
}
