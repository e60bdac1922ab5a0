package bindings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import com.elmerio.R
import com.elmerio.models.LanguageWords

/** The menu search screen: the query field, its button and the pull-to-refresh result list. */
class MenuSearchBinding(override val root: View) : ViewBinding {
    /**
     * Starts null until the screen sets it.
     */
    var language: LanguageWords? = null
    /**
     * All four ids are resolved at construction, so fragment_menu_search must have them.
     */
    val etSearch: EditText = root.findViewById(R.id.etSearch)
    val btnSearch: View = root.findViewById(R.id.btnSearch)
    val refreshLayout: SwipeRefreshLayout = root.findViewById(R.id.refreshLayout)
    val rvProducts: RecyclerView = root.findViewById(R.id.rvProducts)

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            MenuSearchBinding(inflater.inflate(R.layout.fragment_menu_search, parent, attach))
    }
}
