/*
 * Supplies a fixed fragment on demand, returning the same instance on every invoke.
 */
package loyalty

import androidx.fragment.app.Fragment
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class FragmentProvider(@JvmField val fragment: Fragment, @JvmField val index: Int) : Lambda<Fragment>(0), Function0<Fragment> {
    override fun invoke(): Fragment = fragment
}
