package actionlist

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ActionItemBinding

/**
 * The binding is kept so the row's actionView is reached without lookups.
 */
class ActionItemHolder(val binding: ActionItemBinding) : RecyclerView.ViewHolder(binding.root)
