package adapter

import android.view.View

/** A tag chip's click (kind 0 blog tag, 5 and 7 product tags): hands the item at the bound position to the adapter's click listener. */
class PositionClickListener(val position: Int, val kind: Int, val adapter: MultiItemAdapter) : View.OnClickListener {
    /**
     * The item is read at click time by the position bound earlier, so rows must be rebound
     * whenever the items shift.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onClick(view: View?) {
        (adapter.clickListener as ((Any?) -> Unit)?)?.invoke(adapter.items[position])
    }
}
