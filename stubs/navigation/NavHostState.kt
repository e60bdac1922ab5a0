// Stands in for Compose navigation's NavHost state and its drawer-closing action (renamed).
package navigation

import drawer.DrawerHolder
import drawer.DrawerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The entries whose transition is complete. */
class NavHostState {
    val completed = ArrayList<Any?>()

    fun onTransitionComplete(entry: Any?) {
        completed.add(entry)
    }
}

/** kind 25 closes the drawer in scope; returns true as the semantics action's result. */
class NavCallback(private val kind: Int, private val holder: DrawerHolder, private val scope: CoroutineScope?) : () -> Boolean {
    override fun invoke(): Boolean {
        scope?.launch { holder.anchoredState.currentValue.value = DrawerState.Closed }
        return true
    }
}
