package bindings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

/** The binding of a layout that is one view, its root. */
class ScreenBinding(override val root: View) : ViewBinding {
    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, layoutId: Int) =
            ScreenBinding(inflater.inflate(layoutId, parent, false))
    }
}
