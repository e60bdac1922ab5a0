package app.about

import app.utils.TextRowAdapter
import com.elmerio.models.StoreAbout

/** The store's about pages and links; a tap gives the row's url. */
class StoreAboutAdapter(val items: List<StoreAbout>) : TextRowAdapter(5) {
    var onUrlClick: ((String?) -> Unit)? = null
    override val rows get() = items
    /**
     * Every row must be a StoreAbout; any other item throws ClassCastException.
     */
    override fun label(item: Any?) = (item as StoreAbout).title
}
