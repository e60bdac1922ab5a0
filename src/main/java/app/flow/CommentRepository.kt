package app.flow

import com.google.gson.JsonObject
import kotlinx.coroutines.flow.flow
import network.StoreApi
import okhttp3.MultipartBody

/** The store API's product calls as flows (the product-details members). */
class CommentRepository(private val api: StoreApi) {
    fun getProductDetails(id: Long) = flow { emit(api.getProductDetails(id)!!) }
    fun getProductMaybeYouLikeProducts(id: Long) = flow { emit(api.getMaybeYouLike(id)!!) }
    fun getProductCustomFields(id: Long) = flow { emit(api.getCustomFields(id)!!) }
    fun getProductPrice(id: Long, price: Double?, withExtras: Boolean) = flow { emit(api.getProductPrice(id, price, withExtras)!!) }
    fun addComment(id: Long, text: String) = flow { emit(api.addComment(id, JsonObject().apply { addProperty("comment", text) })!!) }
    fun submitAnswer(id: Long, questionId: Long, answer: String?) =
        flow { emit(api.submitAnswer(id, questionId, JsonObject().apply { addProperty("answer", answer) })!!) }
    fun uploadAnswerFile(id: Long, file: MultipartBody.Part) = flow { emit(api.uploadAnswerFile(id, file)!!) }
    fun addToCart(id: Long, quantity: Int) =
        flow { emit(api.addToCart(JsonObject().apply { addProperty("product_id", id); addProperty("quantity", quantity) })!!) }
    fun updateWishlist(id: Long, add: Boolean) = flow { emit(api.updateWishlist(id, add)!!) }
    fun getLoyaltyProgram() = flow { emit(api.getLoyaltyProgram()!!) }
}
