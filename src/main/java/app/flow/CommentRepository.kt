package app.flow

import androidx.paging.PagingData
import com.elmerio.models.BaseModel
import com.elmerio.models.Comment
import com.elmerio.models.ResponseModel
import com.elmerio.models.Product
import com.elmerio.models.ProductDetailsResponseModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import network.StoreApi

/** The store's catalogue from the API (offers, a category's products, product search) and store pages' comments. */
class CommentRepository(private val api: StoreApi) {
    fun getOffers(page: Int, sort: String): Flow<BaseModel<ArrayList<Product>>> = flow { emit(api.getOffers(page, sort)) }

    fun getProducts(page: Int, categoryId: String, sort: String): Flow<BaseModel<ArrayList<Product>>> =
        flow { emit(api.getProducts(page, categoryId, sort)) }

    /** A store page's comments, page by page. */
    fun loadStoreComments(pageId: String, onLoading: ((Boolean) -> Unit)? = null): Flow<PagingData<Comment>> =
        CommentPagingSource.pager(onLoading) { api.getStoreComments(pageId, it) }

    fun reportComment(commentId: Long): Flow<ResponseModel<Any>> = flow { emit(api.reportComment(commentId)) }

    /** A product's details from the server (fromCache: the callers here pass false, and nothing is cached). */
    fun getProductDetails(id: Long, fromCache: Boolean): Flow<ProductDetailsResponseModel> = flow { emit(api.getProductDetails(id)) }

    fun searchProducts(text: String, page: Int): Flow<BaseModel<ArrayList<Product>>> = flow { emit(api.searchProducts(text, page)) }
}
