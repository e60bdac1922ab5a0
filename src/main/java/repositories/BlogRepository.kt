package repositories

import com.elmerio.models.ArticleModel
import com.elmerio.models.ResponseModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import network.StoreApi
import paging.ApiResult

/** The store's blog articles and its app preview link. */
class BlogRepository(private val api: StoreApi) {
    fun getArticle(id: Long): Flow<ResponseModel<ArticleModel>> = flow { emit(api.getArticle(id) ?: ResponseModel()) }

    /** One page of the tag's articles, as the paging load's result. */
    fun getArticlesByTag(tag: String, page: Int) = flow { emit(ApiResult(api.getArticlesByTag(tag, page).data, page)) }

    fun loadPreview(): Flow<ResponseModel<String>> = flow { emit(api.getAppPreview() ?: ResponseModel()) }
}
