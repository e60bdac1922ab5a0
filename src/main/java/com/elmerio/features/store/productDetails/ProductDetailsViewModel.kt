package com.elmerio.features.store.productDetails

import app.flow.CommentRepository
import com.elmerio.bases.BaseViewModel
import com.elmerio.domain.responseHandler.ApplicationError
import com.elmerio.models.LanguageWords
import com.elmerio.models.ProductDetails
import kotlinx.coroutines.flow.first
import messages.ShowMessageEvent
import okhttp3.MultipartBody
import productdetails.ApplicationErrorHandler
import productdetails.GetProductComments
import productdetails.OnUploadImageOptionSuccess
import productdetails.ProductDetailsLoadedHandler
import productdetails.WishlistErrorHandler
import productdetails.WishlistToggleHandler
import java.io.File

/** Loads a product and sends its comment, answer, cart and wishlist requests. */
class ProductDetailsViewModel(val commentRepository: CommentRepository, private val languageWords: LanguageWords) : BaseViewModel() {
    /**
     * A getter, so each read returns the words languageWords holds at that moment.
     */
    val translations: Map<String, Any?> get() = languageWords.words
    /** The product shown, as last loaded; the screen's choices (quantity) are kept on it. */
    var product = ProductDetails()
    /** The URL of the last uploaded answer file, sent with the answer. */
    var answerUrl: String? = null

    /**
     * One handler serves every request except the wishlist one, which has its own error handler.
     */
    private val errors = ApplicationErrorHandler(this)

    fun loadProduct(productId: Long, showExtras: Boolean = false, isReload: Boolean = false) =
        fetchData(commentRepository.getProductDetails(productId), ProductDetailsLoadedHandler(this, showExtras, isReload, productId), errors)

    /**
     * Uses the id and quantity on product, so it adds whatever product last held.
     */
    fun submitRequest() = addToCart(product.id, product.selectedProductQuantity)

    /** Adds quantity of the product to the cart; the server's answer is shown. */
    fun addToCart(id: Long, quantity: Int) =
        fetchData(commentRepository.addToCart(id, quantity), { sendMessage(ShowMessageEvent(it.message)) }, errors)

    fun addComment(productId: Long, commentText: String) =
        fetchData(commentRepository.addComment(productId, commentText), { sendEvent(GetProductComments(it.data ?: arrayListOf())) }, errors)

    /**
     * answerUrl is null if no upload ran or the last upload gave no URL; it keeps the earlier URL
     * if a later upload threw.
     */
    fun submitAnswer(questionId: Long, productId: Long) =
        fetchData(commentRepository.submitAnswer(productId, questionId, answerUrl), { sendMessage(ShowMessageEvent(it.message)) }, errors)

    /** Uploads the answer file and returns when the server has answered. */
    suspend fun uploadAnswerFile(file: File, fileName: String, productId: Long, requestBody: MultipartBody.Part) {
        try {
            // first() takes the first emission and stops collecting. An empty flow throws, and the
            // catch below handles it.
            answerUrl = commentRepository.uploadAnswerFile(productId, requestBody).first().data
            // No success event is sent when the server returns no URL.
            answerUrl?.let { sendEvent(OnUploadImageOptionSuccess(it)) }
        } catch (e: Exception) {
            // Failures go to the same handler as the fetchData calls instead of propagating to the
            // caller.
            errors(ApplicationError(e))
        }
    }

    /**
     * Both handlers get add, so they know which way the toggle went.
     */
    fun updateWishlist(add: Boolean) =
        fetchData(commentRepository.updateWishlist(product.id, add), WishlistToggleHandler(add, this), WishlistErrorHandler(this, add))
}
