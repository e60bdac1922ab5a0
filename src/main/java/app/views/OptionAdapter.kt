/*
 * Backs two kinds of list through one adapter class, chosen by its constructor: option rows of an
 * OptionsSheetFragment and a growable list of image attachments. Fields typed Any are cast
 * according to kind, so each method branches on kind before it reads them. For option rows,
 * titles, subtitles and items act as parallel arrays indexed by position, and whether a row shows
 * depends on the sheet's player. For attachments, items is an ArrayList of ImageModel that
 * ItemClickListener kind 2 shrinks when a remove icon is tapped.
 */
package app.views

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.attachments.AttachmentViewHolder
import app.clicks.AttachmentClickListener
import app.databinding.ItemAttachmentBinding
import app.playerbase.PlayerCapabilities
import com.elmerio.models.ImageModel

/** Adapter with two uses: option rows of [OptionsSheetFragment] ([kind] 0) and removable image attachments ([kind] 1). */
class OptionAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {
    val kind: Int
    /**
     * Holds Array<Drawable?> icons for kind 0 and ArrayList<ImageModel?> for kind 1. Its length is
     * not checked against titles.
     */
    val items: Any
    var host: Any? = null
    var titles: Any? = null
    /**
     * For kind 0 it starts as a null-filled array sized to titles, and ClickListener kind 1 writes
     * into it. ItemClickListener kind 2 reads it on kind-1 adapters as a removal callback.
     */
    var subtitles: Any? = null

    constructor(host: OptionsSheetFragment, titles: Array<String>, icons: Array<Drawable?>) : super() {
        kind = 0
        this.host = host
        this.titles = titles
        subtitles = arrayOfNulls<String>(titles.size)
        items = icons
    }

    constructor() : super() {
        kind = 1
        items = ArrayList<ImageModel?>()
    }

    /**
     * Only valid for kind 0. Without a player no row is enabled. Row 0 needs command 13, row 1
     * needs both commands 30 and 29, and every later row is always enabled.
     */
    fun isItemEnabled(position: Int): Boolean {
        val sheet = this.host as OptionsSheetFragment
        val player = sheet.player
        if (player == null) {
            return false
        }
        if (position != 0) {
            if (position != 1) {
                return true
            }
            return (player as PlayerCapabilities).isCommandAvailable(30) && (sheet.player as PlayerCapabilities).isCommandAvailable(29)
        }
        return (player as PlayerCapabilities).isCommandAvailable(13)
    }

    override fun getItemCount(): Int {
        return when (kind) {
            0 -> (titles as Array<String>).size
            else -> (items as ArrayList<*>).size
        }
    }

    /**
     * Both kinds use the row position as the id, so ids shift after an attachment is removed.
     */
    override fun getItemId(position: Int): Long {
        return when (kind) {
            0 -> position.toLong()
            else -> position.toLong()
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when (kind) {
            // For attachments each position is its own view type, so RecyclerView recycles holders
            // only between rows at the same position.
            1 -> position
            else -> super.getItemViewType(position)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (kind) {
            0 -> {
                val optionHolder = holder as WishlistStateEvent
                // Disabled rows stay in the count and are collapsed to zero size. Enabled rows get
                // match-parent width and wrap-content height.
                if (isItemEnabled(position)) {
                    optionHolder.itemView.layoutParams = RecyclerView.LayoutParams(-1, -2)
                } else {
                    optionHolder.itemView.layoutParams = RecyclerView.LayoutParams(0, 0)
                }
                optionHolder.title.text = (titles as Array<String>)[position]
                val subtitle = (subtitles as Array<String?>)[position]
                val subtitleView = optionHolder.subtitle
                // A null subtitle or icon hides its view (GONE). A non-null one makes it visible
                // again, which matters when a recycled holder is rebound.
                if (subtitle == null) {
                    subtitleView.visibility = 8
                } else {
                    subtitleView.visibility = 0
                    subtitleView.text = subtitle
                }
                val icon = (items as Array<Drawable?>)[position]
                val iconView = optionHolder.icon
                if (icon == null) {
                    iconView.visibility = 8
                } else {
                    iconView.visibility = 0
                    iconView.setImageDrawable(icon)
                }
            }
            else -> {
                val attachmentHolder = holder as AttachmentViewHolder
                attachmentHolder.binding.root.setOnClickListener(AttachmentClickListener(this, attachmentHolder, position, 0))
                val model = (items as ArrayList<*>)[position] as ImageModel?
                val binding = attachmentHolder.binding
                val attachmentView = binding.ivAttachment
                com.bumptech.glide.d_2.v(attachmentView, model?.url, null, null, 14)
                val removeView = binding.ivRemoveImage
                // The remove icon shows only when the model's id is null, which includes a null
                // model. Models that carry an id keep it hidden.
                removeView.visibility = if (model?.id == null) 0 else 8
                // The position is fixed at bind time, and tapping this icon removes that row
                // through ItemClickListener kind 2.
                removeView.setOnClickListener(ItemClickListener(this, position, 2))
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (kind) {
            0 -> {
                val sheet = this.host as OptionsSheetFragment
                // Option rows are inflated with the sheet's context rather than the parent's, and
                // each holder keeps a reference to the sheet.
                val view = LayoutInflater.from(sheet.context).inflate(2131558557, parent, false)
                WishlistStateEvent(sheet, view)
            }
            else -> {
                val inflater = LayoutInflater.from(parent.context)
                val binding = ItemAttachmentBinding.inflate(inflater)
                AttachmentViewHolder(binding)
            }
        }
    }
}
