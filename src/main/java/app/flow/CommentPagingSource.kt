package app.flow

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.elmerio.models.BaseModel
import com.elmerio.models.Comment
import kotlinx.coroutines.flow.Flow

/** Comments loaded page by page (pages count from 1) with loadPage, until the server says a page is the last; onLoading hears each load start and end. */
class CommentPagingSource(
    private val onLoading: ((Boolean) -> Unit)?,
    private val loadPage: suspend (Int) -> BaseModel<ArrayList<Comment>>
) : PagingSource<Int, Comment>() {
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Comment> = try {
        // The first load has no key, so it asks for page 1.
        val page = params.key ?: 1
        onLoading?.invoke(true)
        // finally reports the end even when loadPage throws, so the indicator never stays on.
        val response = try { loadPage(page) } finally { onLoading?.invoke(false) }
        // Without pagination info, an empty or null page marks the end. For example, page 3 with
        // 10 comments and no pagination gives a next key of 4.
        val isLast = response.pagination?.isLast ?: response.data.isNullOrEmpty()
        // There is no page before page 1.
        LoadResult.Page(response.data.orEmpty(), if (page > 1) page - 1 else null, if (isLast) null else page + 1)
    } catch (e: Exception) {
        // A failed load becomes an error result for the paging library to show.
        LoadResult.Error(e)
    }

    /**
     * No refresh key: a refresh starts again from page 1.
     */
    override fun getRefreshKey(state: PagingState<Int, Comment>): Int? = null

    companion object {
        /**
         * The factory builds a fresh source for each paging generation.
         */
        fun pager(onLoading: ((Boolean) -> Unit)?, loadPage: suspend (Int) -> BaseModel<ArrayList<Comment>>): Flow<PagingData<Comment>> =
            Pager(PagingConfig(pageSize = 10, enablePlaceholders = false)) { CommentPagingSource(onLoading, loadPage) }.flow
    }
}
