package app.utils

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.views.ItemClickListener

/** Run after a list row's tap (kind 0): the row no longer shows pressed once the list is rebound. */
class ViewRunnable(val view: View, val kind: Int) : Runnable {
    /**
     * kind is not read; this only clears the pressed state.
     */
    override fun run() {
        view.isPressed = false
    }
}

/** A list of one-line rows; a tap reaches app.views.ItemClickListener with the row's position and [kind]. */
abstract class TextRowAdapter(private val kind: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Read at every count and bind, so a change to it needs an adapter notify.
     */
    abstract val rows: List<*>

    /**
     * A null label shows an empty row.
     */
    abstract fun label(item: Any?): String?

    override fun getItemCount() = rows.size

    /**
     * A bare TextView with no inflated layout; all rows share one view type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(TextView(parent.context)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder.itemView as TextView).text = label(rows[position])
        // position is captured at bind, so after an insert or removal without a rebind it points
        // at the old index.
        holder.itemView.setOnClickListener(ItemClickListener(this, position, kind))
    }
}
