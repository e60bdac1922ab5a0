// Stands in for members of androidx navigation-fragment's FragmentNavigator that the served 2.3.5
// lacks (pendingOps and fragmentViewObserver of later versions), kept beside each navigator.
package app.lambdas

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.FragmentNavigator
import java.util.WeakHashMap

/**
 * Unlike FragmentNavigator's fields, these are weak-keyed: the lists go with their navigator.
 */
private val pendingOps = WeakHashMap<FragmentNavigator, MutableList<Pair<String, Boolean>>>()
private val destroyedEntries = WeakHashMap<FragmentNavigator, MutableList<NavBackStackEntry>>()

/** Fragment tags with a pending back-stack operation, and whether it is a pop. */
val FragmentNavigator.g: MutableList<Pair<String, Boolean>> get() = pendingOps.getOrPut(this) { ArrayList() }

/** Entries whose fragment view was destroyed. */
val FragmentNavigator.destroyedViews: MutableList<NavBackStackEntry> get() = destroyedEntries.getOrPut(this) { ArrayList() }

/** The observer of an entry's fragment view: once the view is destroyed, the entry is recorded. */
val FragmentNavigator.i: (NavBackStackEntry) -> LifecycleObserver
    get() = { entry ->
        LifecycleEventObserver { _, event -> if (event == Lifecycle.Event.ON_DESTROY) destroyedViews.add(entry) }
    }
