package app.attachments

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemAttachmentBinding

/** A row of the attachment list. */
class AttachmentViewHolder(val binding: ItemAttachmentBinding) : RecyclerView.ViewHolder(binding.root)
