package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import com.elmerio.R
import com.elmerio.models.LanguageWords
import com.elmerio.views.SendCommentCell
import com.elmerio.views.widgets.ElmerioButtonView

/** The comments screen: the pull-to-refresh list and the loading indicator under it. */
class FragmentAllCommentsBinding(override val root: View) : ViewBinding {
    /**
     * If an id is missing from the layout, the non-null property type makes construction fail
     * here.
     */
    val reviewsList: RecyclerView = root.findViewById(R.id.reviewsList)
    val swipeRefresh: SwipeRefreshLayout = root.findViewById(R.id.swipeRefresh)
    val loadingIndicator: ProgressBar = root.findViewById(R.id.loadingIndicator)

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            FragmentAllCommentsBinding(inflater.inflate(R.layout.fragment_all_comments, parent, attach))
    }
}

/** The comments sheet: close button, list and the send-feedback box. */
class FragmentAllCommentsSheetBinding(override val root: View) : ViewBinding {
    /**
     * inflate does not set this; it stays null until the screen assigns it.
     */
    var languageWords: LanguageWords? = null
    val btnClose: View = root.findViewById(R.id.btnClose)
    val rvComments: RecyclerView = root.findViewById(R.id.rvComments)
    val sendFeedback: SendCommentCell = root.findViewById(R.id.sendFeedback)

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            FragmentAllCommentsSheetBinding(inflater.inflate(R.layout.fragment_all_comments_sheet, parent, attach))
    }
}

/** The report sheet: submit and cancel. */
class FragmentReportCommentSheetBinding(override val root: View) : ViewBinding {
    var languageWords: LanguageWords? = null
    val btnSubmit: ElmerioButtonView = root.findViewById(R.id.btnSubmit)
    val btnCancel: View = root.findViewById(R.id.btnCancel)

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            FragmentReportCommentSheetBinding(inflater.inflate(R.layout.fragment_report_comment_sheet, parent, attach))
    }
}

/** The payment sheet: a pull-to-refresh area. */
class PaymentSheetBinding(override val root: SwipeRefreshLayout) : ViewBinding {
    /**
     * The same object as root.
     */
    val swipeRefreshLayout: SwipeRefreshLayout = root

    companion object {
        /**
         * Builds the layout in code and inflates nothing; the inflater only supplies the context
         * when there is no parent.
         */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?) = PaymentSheetBinding(SwipeRefreshLayout(parent?.context ?: inflater.context))
    }
}
