package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.paging.PagingData
import androidx.paging.PagingDataEvent
import androidx.paging.PagingDataPresenter
import androidx.recyclerview.widget.RecyclerView
import com.elmerio.R
import com.elmerio.models.Comment
import com.elmerio.models.LanguageWords
import kotlinx.coroutines.Dispatchers

/** Comments page by page (paging's presenter; reading a row asks for the next page near the end), each with its report button. */
class CommentsAdapter : RecyclerView.Adapter<CommentsAdapter.CommentHolder>() {
    var languageWords: LanguageWords? = null
    var isRTL = false
    /** Whether comments may be reported: the report button shows only then. */
    var feedbackEnabled = false
    var adapterCallback: ((Long) -> Unit)? = null

    /**
     * Events are presented on the main dispatcher, so notifyDataSetChanged runs on the UI thread.
     */
    private val presenter = object : PagingDataPresenter<Comment>(Dispatchers.Main) {
        // Every paging event, whether insert, drop or refresh, redraws the whole list, with no
        // per-row animations.
        override suspend fun presentPagingDataEvent(event: PagingDataEvent<Comment>) = notifyDataSetChanged()
    }

    /**
     * Suspends for as long as the data is collected, so call it from a coroutine that lives as
     * long as the list.
     */
    suspend fun submitData(data: PagingData<Comment>) = presenter.collectFrom(data)

    /** Loads the list again from its first page. */
    fun refresh() = presenter.refresh()

    override fun getItemCount() = presenter.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        CommentHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_comment, parent, false))

    override fun onBindViewHolder(holder: CommentHolder, position: Int) {
        // Reading the position may trigger the next page load. A placeholder row returns early and
        // keeps what it showed before.
        val comment = presenter[position] ?: return
        // These values are set on every bind because holders are recycled between rows.
        holder.itemView.layoutDirection = if (isRTL) View.LAYOUT_DIRECTION_RTL else View.LAYOUT_DIRECTION_LTR
        holder.user.text = comment.userName
        holder.content.text = comment.content
        holder.report.visibility = if (feedbackEnabled) View.VISIBLE else View.GONE
        // A comment without an id can't be reported; tapping it does nothing.
        holder.report.setOnClickListener { comment.id?.let { adapterCallback?.invoke(it) } }
    }

    class CommentHolder(view: View) : RecyclerView.ViewHolder(view) {
        val user: TextView = view.findViewById(R.id.commentUser)
        val content: TextView = view.findViewById(R.id.commentContent)
        val report: TextView = view.findViewById(R.id.btnReport)
    }
}
