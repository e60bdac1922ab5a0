package hosts

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.elmerio.R
import com.elmerio.features.mainActivity.MainActivity
import org.robolectric.Robolectric

/** MainActivity's navigation host, as the app starts it. */
fun mainNavHost() = Robolectric.buildActivity(MainActivity::class.java).setup().get().supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment

/** The screen or sheet that the host's navController opens at the destination id with the arguments. */
@Suppress("UNCHECKED_CAST")
fun <F : Fragment> NavHostFragment.open(id: Int, vararg args: Pair<String, Any?>): F {
    // Running pending transactions adds the destination's fragment now. The newest child fragment
    // is then the one just opened.
    navController.navigate(id, bundleOf(*args))
    childFragmentManager.executePendingTransactions()
    return childFragmentManager.fragments.last() as F
}
