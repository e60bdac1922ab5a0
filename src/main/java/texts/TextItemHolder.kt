package texts

import androidx.recyclerview.widget.RecyclerView
import app.databinding.TextItemBinding

class TextItemHolder(val binding: TextItemBinding) : RecyclerView.ViewHolder(binding.root)
