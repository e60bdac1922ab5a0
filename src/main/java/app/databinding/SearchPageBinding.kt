package app.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.elmerio.R

/** The views of page_search: the search field inside the content, header, toolbar and search-bar includes, and the results list under them. */
class SearchPageBinding(override val root: View) : ViewBinding {
    /**
     * The whole include chain is resolved here, at construction, so every include must be present
     * in page_search.
     */
    val content = Content(root.findViewById(R.id.content))

    /**
     * Each include is looked up inside its parent's root, so an id that other includes share
     * resolves to the view on this path.
     */
    class Content(val root: View) {
        val header = Header(root.findViewById(R.id.header))
        val rvProducts: RecyclerView = root.findViewById(R.id.rvProducts)
    }
    class Header(val root: View) { val toolbar = Toolbar(root.findViewById(R.id.toolbar)) }
    class Toolbar(val root: View) { val searchBar = SearchBar(root.findViewById(R.id.searchBar)) }
    class SearchBar(val root: View) { val etSearch: EditText = root.findViewById(R.id.etSearch) }

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            SearchPageBinding(inflater.inflate(R.layout.page_search, parent, attachToParent))
    }
}
