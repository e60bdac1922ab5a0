package repositories

import com.elmerio.models.ArticleModel
import com.elmerio.models.ResponseModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import network.StoreApi

/** The store's blog articles and its app preview link. */
class BlogRepository(private val api: StoreApi) {
    fun getArticle(id: Long): Flow<ResponseModel<ArticleModel>> = flow { emit(api.getArticle(id) ?: ResponseModel()) }

    fun loadPreview(): Flow<ResponseModel<String>> = flow { emit(api.getAppPreview() ?: ResponseModel()) }
}
