package app.flow

import androidx.paging.PagingData
import com.elmerio.models.BaseModel
import com.elmerio.models.Comment
import com.elmerio.models.Product
import com.elmerio.models.ResponseModel
import com.google.gson.JsonObject
import com.elmerio.models.ProductDetailsResponseModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import network.StoreApi
import okhttp3.MultipartBody

/** The store API as flows: the catalogue (offers, a category's products, search), comments, product details, cart, wishlist and loyalty. */
class CommentRepository(private val api: StoreApi) {
    /**
     * These flows are cold: every collection calls the API again.
     */
    fun getOffers(page: Int, sort: String): Flow<BaseModel<ArrayList<Product>>> = flow { emit(api.getOffers(page, sort)) }

    fun getProducts(page: Int, categoryId: String, sort: String): Flow<BaseModel<ArrayList<Product>>> =
        flow { emit(api.getProducts(page, categoryId, sort)) }

    /** A store page's comments, page by page. */
    fun loadStoreComments(pageId: String, onLoading: ((Boolean) -> Unit)? = null): Flow<PagingData<Comment>> =
        CommentPagingSource.pager(onLoading) { api.getStoreComments(pageId, it) }

    fun reportComment(commentId: Long): Flow<ResponseModel<Any>> = flow { emit(api.reportComment(commentId)) }

    /** A product's details from the server (fromCache: the callers here pass false, and nothing is cached). */
    fun getProductDetails(id: Long, fromCache: Boolean): Flow<ProductDetailsResponseModel> = getProductDetails(id)

    fun searchProducts(text: String, page: Int): Flow<BaseModel<ArrayList<Product>>> = flow { emit(api.searchProducts(text, page)) }

    fun searchCategory(text: String, page: Int) = flow { emit(api.searchCategory(text, page)) }

    fun getNotifications() = flow { emit(api.getNotifications()) }

    /**
     * A null answer fails the flow with NullPointerException, and the collector gets it as an
     * error.
     */
    fun getProductDetails(id: Long) = flow { emit(api.getProductDetails(id)!!) }
    fun getHomePage() = flow { emit(api.getHomePage()!!) }
    fun getProductMaybeYouLikeProducts(id: Long) = flow { emit(api.getMaybeYouLike(id)!!) }
    fun getProductCustomFields(id: Long) = flow { emit(api.getCustomFields(id)!!) }
    fun getProductPrice(id: Long, price: Double?, withExtras: Boolean) = flow { emit(api.getProductPrice(id, price, withExtras)!!) }
    /**
     * The body is {"comment": text}.
     */
    fun addComment(id: Long, text: String) = flow { emit(api.addComment(id, JsonObject().apply { addProperty("comment", text) })!!) }
    /**
     * A null answer is stored as JsonNull under "answer".
     */
    fun submitAnswer(id: Long, questionId: Long, answer: String?) =
        flow { emit(api.submitAnswer(id, questionId, JsonObject().apply { addProperty("answer", answer) })!!) }
    fun uploadAnswerFile(id: Long, file: MultipartBody.Part) = flow { emit(api.uploadAnswerFile(id, file)!!) }
    /**
     * For example, product 42 with quantity 2 sends {"product_id":42,"quantity":2}.
     */
    fun addToCart(id: Long, quantity: Int) =
        flow { emit(api.addToCart(JsonObject().apply { addProperty("product_id", id); addProperty("quantity", quantity) })!!) }
    fun updateWishlist(id: Long, add: Boolean) = flow { emit(api.updateWishlist(id, add)!!) }
    fun getLoyaltyProgram() = flow { emit(api.getLoyaltyProgram()!!) }
    fun getContacts() = flow { emit(api.getContacts()!!) }
    /**
     * A null email is stored as JsonNull under "email".
     */
    fun notifyMe(id: Long, optionId: Long, email: String?) =
        flow { emit(api.notifyMe(id, JsonObject().apply { addProperty("option_id", optionId); addProperty("email", email) })!!) }
}
