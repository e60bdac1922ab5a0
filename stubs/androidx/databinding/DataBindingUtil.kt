// Stand-in for androidx.databinding.DataBindingUtil (data binding's runtime is not served): inflates a
// layout and returns the binding the app's binder mapper makes for it (over h2.e_2).
package androidx.databinding

import android.view.LayoutInflater
import android.view.ViewGroup

object DataBindingUtil {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun <T : databinding.ViewDataBinding> inflate(inflater: LayoutInflater, layoutId: Int, parent: ViewGroup?, attach: Boolean): T =
        h2.e_2.W(inflater, layoutId, parent, attach, null) as T
}
