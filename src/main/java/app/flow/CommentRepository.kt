package app.flow

import com.elmerio.models.BaseModel
import com.elmerio.models.Product
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import network.StoreApi

/** The store's catalogue from the API: offers, a category's products and product search, page by page. */
class CommentRepository(private val api: StoreApi) {
    fun getOffers(page: Int, sort: String): Flow<BaseModel<ArrayList<Product>>> = flow { emit(api.getOffers(page, sort)) }

    fun getProducts(page: Int, categoryId: String, sort: String): Flow<BaseModel<ArrayList<Product>>> =
        flow { emit(api.getProducts(page, categoryId, sort)) }

    fun searchProducts(text: String, page: Int): Flow<BaseModel<ArrayList<Product>>> = flow { emit(api.searchProducts(text, page)) }
}
