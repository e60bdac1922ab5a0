package app.branches

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.BranchItemBinding
import app.views.ItemClickListener
import branch.BranchViewHolder
import com.elmerio.R
import com.elmerio.models.Branch

/** The branches to pick one from; a tap selects the branch ([selectedId]) and gives it to [onSelect], its options button to [onOptionsClick]. */
class BranchAdapter(val items: List<Branch>) : RecyclerView.Adapter<BranchViewHolder>() {
    var selectedId: Long? = null
    var onSelect: ((Any?) -> Unit)? = null
    var onOptionsClick: ((Branch) -> Unit)? = null

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        BranchViewHolder(BranchItemBinding(LayoutInflater.from(parent.context).inflate(R.layout.cell_branch, parent, false)))

    override fun onBindViewHolder(holder: BranchViewHolder, position: Int) {
        holder.bind(items[position], false)
        // Set on every bind, because recycled holders keep the previous row's listener.
        holder.onOptionsClick = onOptionsClick
        // The listener keeps the position bound now, so rows must be rebound when items change.
        // Kind 4 marks this adapter's clicks.
        holder.itemView.setOnClickListener(ItemClickListener(this, position, 4))
    }
}
