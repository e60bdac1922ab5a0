/*
 * Handles clicks on rows of several RecyclerView adapters. The adapter, a row position and a kind
 * are fixed when the listener is made, and kind picks the branch. Each branch casts owner to the
 * adapter type it expects and uses position to index that adapter's list. Most branches pass the
 * row's item, or one of its fields, to an optional adapter callback. The others change adapter
 * state themselves: they close the options sheet, remove an attachment or move a branch selection.
 */
package app.views

import adapter.MultiItemAdapter
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.about.StoreAboutAdapter
import app.branches.BranchAdapter
import app.customfields.CustomFieldAdapter
import app.loyalty.LoyaltyItemAdapter
import app.orders.OrderProductAdapter
import app.utils.ViewRunnable
import com.elmerio.models.Branch

/** Item click handler for several adapters; [kind] selects which adapter [owner] is. */
class ItemClickListener(val owner: RecyclerView.Adapter<*>, val position: Int, val kind: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val adapter = owner as ChoiceAdapter
                val selected = adapter.selectedIndex
                val sheet = adapter.host
                // Tapping the row that is already selected skips selectOption, but the sheet is
                // dismissed in both cases.
                if (position != selected) {
                    OptionsSheetFragment.selectOption(sheet, adapter.choices[position])
                }
                sheet.sheetDialog.dismiss()
            }
            1 -> {
                val adapter = owner as CustomFieldAdapter
                val onFieldClick = adapter.onFieldClick
                if (onFieldClick != null) {
                    onFieldClick.invoke(adapter.fields[position].id)
                }
            }
            2 -> {
                val adapter = owner as OptionAdapter
                // For this adapter, subtitles is read as an optional no-argument callback and runs
                // before the row is removed. If it is unset, only the removal happens.
                val onRemove = adapter.subtitles as Function0<*>?
                if (onRemove != null) {
                    onRemove.invoke()
                }
                val items = adapter.items as ArrayList<*>
                // The row is removed from the backing list first, and then a one-row removal is
                // reported so RecyclerView can animate it.
                items.removeAt(position)
                adapter.notifyItemRangeRemoved(position, 1)
            }
            3 -> {
                val adapter = owner as LoyaltyItemAdapter
                val onItemClick = adapter.onItemClick
                if (onItemClick != null) {
                    val item = adapter.items[position]
                    onItemClick.invoke(item)
                }
            }
            4 -> {
                val adapter = owner as BranchAdapter
                // Linear search for the item whose id equals selectedId. Example: ids [5, 7, 9]
                // with selectedId 7 stop at 7. An empty list, or no match, leaves found null, so
                // nothing is cleared.
                val iterator = adapter.items.iterator()
                var found: Any?
                do {
                    if (!iterator.hasNext()) {
                        found = null
                        break
                    }
                    found = iterator.next()
                } while ((found as Branch).id != adapter.selectedId)
                val branch = found as Branch?
                if (branch != null) {
                    branch.setSelected(false)
                }
                val items = adapter.items
                // The tapped row is marked and its id stored as selectedId before onSelect runs,
                // so the callback already sees the new selection.
                items[position].setSelected(true)
                adapter.selectedId = items[position].id
                val onSelect = adapter.onSelect
                if (onSelect != null) {
                    val item = items[position]
                    onSelect.invoke(item)
                }
                // Every row is redrawn because both the previously selected row and the new one
                // changed.
                adapter.notifyDataSetChanged()
                // Posting with zero delay queues the ViewRunnable on the view's handler, so it
                // runs after this click handler returns.
                view!!.postDelayed(ViewRunnable(view, 0), 0L)
            }
            5 -> {
                val adapter = owner as StoreAboutAdapter
                val onUrlClick = adapter.onUrlClick
                if (onUrlClick != null) {
                    onUrlClick.invoke(adapter.items[position].url)
                }
            }
            6 -> {
                val adapter = owner as MultiItemAdapter
                val clickListener = adapter.clickListener as Function1<Any?, *>?
                if (clickListener != null) {
                    val item = adapter.items[position]
                    clickListener.invoke(item)
                }
            }
            else -> {
                // Any other kind is treated as an order-product adapter, and rows whose product is
                // null ignore the click.
                val adapter = owner as OrderProductAdapter
                val product = adapter.items[position].product
                if (product != null) {
                    val onProductClick = adapter.onProductClick
                    if (onProductClick != null) {
                        onProductClick.invoke(product)
                    }
                }
            }
        }
    }
}
