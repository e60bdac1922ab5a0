package adapter

import androidx.recyclerview.widget.RecyclerView

/** [C]'s list adapter (first commit: adapter/MultiItemAdapter.kt); here an empty one of the given mode. */
class MultiItemAdapter(val mode: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount() = 0
    override fun onCreateViewHolder(parent: android.view.ViewGroup, viewType: Int): RecyclerView.ViewHolder = throw IllegalStateException("no items")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
}
