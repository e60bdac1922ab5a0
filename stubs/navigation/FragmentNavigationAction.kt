// Stands in for the lambda that FragmentNavigator makes for a back-stack entry (renamed, kind 0):
// it keeps the navigator and the entry it acts on.
package navigation

import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.FragmentNavigator

class FragmentNavigationAction(val kind: Int, val navigator: FragmentNavigator, val entry: NavBackStackEntry)
