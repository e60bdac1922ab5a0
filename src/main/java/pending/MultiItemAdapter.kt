package adapter

import androidx.recyclerview.widget.RecyclerView

/** [C]'s list adapter (first commit: adapter/MultiItemAdapter.kt); here only what app/lambda2 and app/views read, until adapter/ joins. */
class MultiItemAdapter(val mode: Int, val items: ArrayList<Any> = ArrayList()) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    constructor(items: ArrayList<Any>) : this(0, items)

    var clickListener: Function<*>? = null

    override fun getItemCount() = items.size
    override fun onCreateViewHolder(parent: android.view.ViewGroup, viewType: Int): RecyclerView.ViewHolder = throw IllegalStateException("no items")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
}
