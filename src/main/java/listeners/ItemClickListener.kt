package listeners

import adapter.MultiItemAdapter
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * MultiItemAdapter's action-row click (kind 6): app.views.ItemClickListener's kind 6, which joins the
 * build with app/views ([G]); then MultiItemAdapter imports that one and this file goes.
 */
class ItemClickListener(val owner: RecyclerView.Adapter<*>, val position: Int, val kind: Int) : View.OnClickListener {
    @Suppress("UNCHECKED_CAST")
    override fun onClick(view: View?) {
        val adapter = owner as MultiItemAdapter
        (adapter.clickListener as ((Any?) -> Unit)?)?.invoke(adapter.items[position])
    }
}
