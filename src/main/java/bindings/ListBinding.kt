package bindings

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding

/** A vertical list of text rows, built in code: the plain body of the sheets. */
fun textList(context: Context, lines: List<String>): LinearLayout = LinearLayout(context).apply {
    orientation = LinearLayout.VERTICAL
    // Rows are built once; later changes to lines do not show.
    lines.forEach { addView(TextView(context).apply { text = it }) }
}

/** A vertical list of rows built in code, one an item; a tap on a row gives its item to onClick. */
fun <T> rowList(context: Context, items: List<T>, label: (T) -> CharSequence?, onClick: (T) -> Unit): LinearLayout = LinearLayout(context).apply {
    orientation = LinearLayout.VERTICAL
    // A null label shows an empty row.
    items.forEach { item -> addView(TextView(context).apply { text = label(item); setOnClickListener { onClick(item) } }) }
}

/** Calls load whenever the list shows its end with rows in it: on a scroll, and on a layout, as a page that leaves it unable to scroll scrolls nothing. */
fun RecyclerView.onEndShown(load: () -> Unit) {
    // canScrollVertically(1) is false at the bottom. load can run many times in a row, once per
    // scroll or layout at the end, so it must tolerate repeats.
    val atEnd = { if (!canScrollVertically(1) && adapter?.itemCount != 0) load() }
    addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) = atEnd()
    })
    // This catches a first page too short to scroll.
    addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ -> atEnd() }
}

/** The product-details screen: its title, loading indicator and no-network view. */
/** The loyalty screen: pull to refresh around the program's rows. */
class LoyaltyProgramBinding(context: Context) : ViewBinding {
    /**
     * The list sits inside content, which sits inside refreshLayout, the refresh layout's only
     * child.
     */
    val list = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context) }
    val content = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL; addView(list) }
    val refreshLayout = SwipeRefreshLayout(context).apply { addView(content) }
    /**
     * The refresh layout is the root.
     */
    override val root: View get() = refreshLayout
}
