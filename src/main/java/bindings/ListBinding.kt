package bindings

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding

/** A vertical list of text rows, built in code: the plain body of the sheets. */
fun textList(context: Context, lines: List<String>): LinearLayout = LinearLayout(context).apply {
    orientation = LinearLayout.VERTICAL
    lines.forEach { addView(TextView(context).apply { text = it }) }
}

/** The product-details screen: its title, loading indicator and no-network view. */
/** The loyalty screen: pull to refresh around the program's rows. */
class LoyaltyProgramBinding(context: Context) : ViewBinding {
    val content = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
    val refreshLayout = SwipeRefreshLayout(context).apply { addView(content) }
    override val root: View get() = refreshLayout
}
