// Only until adapter/MultiItemAdapter.kt joins the build ([C]): the members that ItemClickListener's
// kind 6 reads, with MultiItemAdapter's list constructor. Delete this file when adapter/ is a source root.
package adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class MultiItemAdapter(val items: ArrayList<Any>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var clickListener: Function<*>? = null

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = throw UnsupportedOperationException()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
}
