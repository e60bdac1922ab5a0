package bindings

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/** The binding of a layout that is one view, its root. */
class ScreenBinding(override val root: View) : ViewBinding {
    companion object {
        /**
         * Never attached: parent only supplies the layout params.
         */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, layoutId: Int) =
            ScreenBinding(inflater.inflate(layoutId, parent, false))

        /** A vertical list of the adapter's rows, built in code. */
        fun list(context: Context, adapter: RecyclerView.Adapter<*>) =
            ScreenBinding(RecyclerView(context).apply { layoutManager = LinearLayoutManager(context); this.adapter = adapter })
    }
}
