package chips

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemStoreAboutBinding
import com.elmerio.models.BlogTag
import com.elmerio.models.Tag

/** A tag chip: a blog tag (blogMode) or a product tag, by name. */
class StoreAboutHolder(val binding: ItemStoreAboutBinding) : RecyclerView.ViewHolder(binding.root) {
    /**
     * blogMode must match the item's type, or the cast throws ClassCastException. A null item
     * shows empty text. The root must be a TextView.
     */
    fun bindItem(item: Any?, blogMode: Boolean) {
        (binding.root as TextView).text = if (blogMode) (item as BlogTag?)?.name else (item as Tag?)?.name
    }
}
