package actions

import adapter.MultiItemAdapter
import android.view.View

/** A list row's click: hands the row's item to the adapter's click listener (kind 11 brand card, 12 brand row or blog article, 26 text row). */
class ClickAction(val kind: Int, val adapter: MultiItemAdapter, val item: Any) : View.OnClickListener {
    /**
     * The cast is unchecked, so a listener for another item type fails inside invoke. With a null
     * listener the click does nothing.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onClick(view: View?) {
        (adapter.clickListener as ((Any) -> Unit)?)?.invoke(item)
    }
}
