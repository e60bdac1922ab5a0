package data

import app.flow.CommentPagingSource
import com.elmerio.models.Comment
import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import network.StoreApi

/** A product's comments from the API, page by page. */
class ProductCommentRepository(private val api: StoreApi) {
    /**
     * onLoading goes straight to the pager; null means loading is not reported.
     */
    fun loadProductComments(postId: Long, onLoading: ((Boolean) -> Unit)? = null): Flow<PagingData<Comment>> =
        CommentPagingSource.pager(onLoading) { api.getProductComments(postId, it) }
}
