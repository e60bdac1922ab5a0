package network

import app.flow.MsgResponse
import app.flow.PrizeListDataChild
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.elmerio.models.AdModel
import com.elmerio.models.ArticleModel
import com.elmerio.models.BaseModel
import com.elmerio.models.Comment
import com.elmerio.models.HomePageModel
import com.elmerio.models.LanguageWords
import com.elmerio.models.CustomField
import com.elmerio.models.LoyaltyProgram
import com.elmerio.models.OfferModel
import com.elmerio.models.Product
import com.elmerio.models.ProductDetailsResponseModel
import com.elmerio.models.ProductsCategory
import com.elmerio.models.ResponseListModel
import com.elmerio.models.ResponseModel
import com.elmerio.models.StoreAbout
import com.google.gson.JsonElement
import okhttp3.MultipartBody
import com.elmerio.models.appArchitecture.SchemaModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.IOException
import result.ApiResult

/** The store's REST API: OkHttp calls on the base URL that the app's setting gives, JSON through Gson. */
class StoreApi(private val baseUrl: () -> String, private val client: OkHttpClient = OkHttpClient()) {
    /**
     * One Gson instance serves every call.
     */
    private val gson = Gson()

    /**
     * A null userId is written into the path as the text "null".
     */
    suspend fun submitSelection(userId: Long?, body: JsonObject): MsgResponse<List<PrizeListDataChild>?>? =
        post("users/$userId/loyalty/prizes/selection", body, object : TypeToken<MsgResponse<List<PrizeListDataChild>?>>() {})

    suspend fun getProductDetails(id: Long): ProductDetailsResponseModel? = get("products/$id", object : TypeToken<ProductDetailsResponseModel>() {})

    suspend fun getHomePage(): ResponseListModel<HomePageModel>? = get("home", object : TypeToken<ResponseListModel<HomePageModel>>() {})

    suspend fun getMaybeYouLike(id: Long): ResponseModel<ArrayList<Product>>? = get("products/$id/may_you_like", object : TypeToken<ResponseModel<ArrayList<Product>>>() {})

    suspend fun getCustomFields(id: Long): ResponseModel<ArrayList<CustomField>>? = get("products/$id/custom_fields", object : TypeToken<ResponseModel<ArrayList<CustomField>>>() {})

    /**
     * A null price sends an empty parameter, e.g. offers?price=&with_extras=true.
     */
    suspend fun getProductPrice(id: Long, price: Double?, withExtras: Boolean): ResponseModel<ArrayList<OfferModel>>? =
        get("products/$id/offers?price=${price ?: ""}&with_extras=$withExtras", object : TypeToken<ResponseModel<ArrayList<OfferModel>>>() {})

    suspend fun addComment(id: Long, body: JsonObject): ResponseModel<ArrayList<Comment>>? = post("products/$id/comments", body, object : TypeToken<ResponseModel<ArrayList<Comment>>>() {})

    suspend fun submitAnswer(id: Long, questionId: Long, body: JsonObject): ResponseModel<JsonElement>? =
        post("products/$id/questions/$questionId/answer", body, object : TypeToken<ResponseModel<JsonElement>>() {})

    /**
     * The file goes as a multipart form with no JSON body.
     */
    suspend fun uploadAnswerFile(id: Long, file: MultipartBody.Part): ResponseModel<String>? =
        call(Request.Builder().url(url("products/$id/answer_file")).post(MultipartBody.Builder().setType(MultipartBody.FORM).addPart(file).build()).build(),
            object : TypeToken<ResponseModel<String>>() {})

    suspend fun addToCart(body: JsonObject): ResponseModel<JsonElement>? = post("cart/items", body, object : TypeToken<ResponseModel<JsonElement>>() {})

    /**
     * Adding posts an empty JSON object because OkHttp rejects POST without a body. DELETE goes
     * without one.
     */
    suspend fun updateWishlist(id: Long, add: Boolean): JsonElement? =
        call(Request.Builder().url(url("wishlist/$id")).method(if (add) "POST" else "DELETE", if (add) "{}".toRequestBody(JSON) else null).build(),
            object : TypeToken<JsonElement>() {})

    suspend fun getLoyaltyProgram(): ResponseModel<LoyaltyProgram>? = get("loyalty", object : TypeToken<ResponseModel<LoyaltyProgram>>() {})

    suspend fun getContacts(): ResponseListModel<StoreAbout>? = get("contacts", object : TypeToken<ResponseListModel<StoreAbout>>() {})

    /** Asks to be told when the product's option is back. */
    suspend fun notifyMe(id: Long, body: JsonObject): BaseModel<Any>? = post("products/$id/notify_me", body, object : TypeToken<BaseModel<Any>>() {})

    suspend fun getSchema(): ResponseModel<SchemaModel>? = get("app/schema", object : TypeToken<ResponseModel<SchemaModel>>() {})

    /** The store's words in the language (its iso code). */
    suspend fun getWords(language: String): ResponseModel<LanguageWords>? =
        get("app/words?language=${enc(language)}", object : TypeToken<ResponseModel<LanguageWords>>() {})

    /** The store's ads. */
    suspend fun getAds(): ResponseListModel<AdModel>? = get("app/ads", object : TypeToken<ResponseListModel<AdModel>>() {})

    suspend fun getArticle(id: Long): ResponseModel<ArticleModel>? = get("blogs/articles/$id", object : TypeToken<ResponseModel<ArticleModel>>() {})

    suspend fun getAppPreview(): ResponseModel<String>? = get("app/preview", object : TypeToken<ResponseModel<String>>() {})

    /** The user's addresses. */
    suspend fun getAddresses(): JsonObject? = get("addresses", object : TypeToken<JsonObject>() {})

    /** Deletes the user's address id; the answer holds the addresses left. */
    suspend fun deleteAddress(id: Long): JsonObject? =
        call(Request.Builder().url(url("addresses/$id")).delete().build(), object : TypeToken<JsonObject>() {})

    /**
     * The list calls give an empty model instead of null when the answer body is empty. HTTP
     * errors still throw.
     */
    suspend fun getOffers(page: Int, sort: String): BaseModel<ArrayList<Product>> =
        get("products/offers?page=$page&sort=${enc(sort)}", productsPage) ?: BaseModel()

    suspend fun getProducts(page: Int, categoryId: String, sort: String): BaseModel<ArrayList<Product>> =
        get("categories/${enc(categoryId)}/products?page=$page&sort=${enc(sort)}", productsPage) ?: BaseModel()

    /**
     * The same URL as searchCategory, parsed into a different model.
     */
    suspend fun searchProducts(text: String, page: Int): BaseModel<ArrayList<Product>> =
        get("products/search?q=${enc(text)}&page=$page", productsPage) ?: BaseModel()

    /** The same search, as a page of a category with its sort options. */
    suspend fun searchCategory(text: String, page: Int): ProductsCategory =
        get("products/search?q=${enc(text)}&page=$page", object : TypeToken<ProductsCategory>() {}) ?: ProductsCategory()

    /** The user's notifications. */
    suspend fun getNotifications(): ApiResult = get("notifications", object : TypeToken<ApiResult>() {}) ?: ApiResult()

    /** One page of the blog articles with the tag. */
    suspend fun getArticlesByTag(tag: String, page: Int): BaseModel<ArrayList<ArticleModel>> =
        get("blogs/articles?tag=${enc(tag)}&page=$page", object : TypeToken<BaseModel<ArrayList<ArticleModel>>>() {}) ?: BaseModel()


    /**
     * pageId is encoded, since it is free text in the path.
     */
    suspend fun getStoreComments(pageId: String, page: Int): BaseModel<ArrayList<Comment>> =
        get("pages/${enc(pageId)}/comments?page=$page", commentsPage) ?: BaseModel()

    suspend fun getProductComments(productId: Long, page: Int): BaseModel<ArrayList<Comment>> =
        get("products/$productId/comments?page=$page", commentsPage) ?: BaseModel()

    /** Registers the user in the body (names and e-mail or phone); the answer holds the account. */
    suspend fun register(body: JsonObject): JsonObject = post("auth/register", body, object : TypeToken<JsonObject>() {}) ?: JsonObject()

    /**
     * Posts an empty JSON object because the report carries no fields.
     */
    suspend fun reportComment(commentId: Long): ResponseModel<Any> =
        post("comments/$commentId/report", JsonObject(), object : TypeToken<ResponseModel<Any>>() {}) ?: ResponseModel()

    /**
     * Type tokens shared by the paged calls, so each generic type is captured only once.
     */
    private val commentsPage = object : TypeToken<BaseModel<ArrayList<Comment>>>() {}
    private val productsPage = object : TypeToken<BaseModel<ArrayList<Product>>>() {}

    /**
     * Form encoding: a space becomes "+", so "red shoes" becomes red+shoes. It is used for path
     * segments too.
     */
    private fun enc(value: String) = java.net.URLEncoder.encode(value, "UTF-8")

    /**
     * A plain GET, since the builder's default method is GET.
     */
    private suspend fun <T> get(path: String, type: TypeToken<T>): T? = call(Request.Builder().url(url(path)).build(), type)

    private suspend fun <T> post(path: String, body: JsonObject, type: TypeToken<T>): T? =
        call(Request.Builder().url(url(path)).post(body.toString().toRequestBody(JSON)).build(), type)

    /**
     * baseUrl() is read on every request, so a changed setting applies to the next call. Trailing
     * slashes are trimmed, so a base with or without "/" gives base/home.
     */
    private fun url(path: String) = baseUrl().trimEnd('/') + "/" + path

    /**
     * The blocking execute runs on the IO dispatcher. use closes the response even when parsing
     * throws.
     */
    private suspend fun <T> call(request: Request, type: TypeToken<T>): T? = withContext(Dispatchers.IO) {
        client.newCall(request).execute().use { response ->
            val text = response.body?.string().orEmpty()
            // Any non-2xx code throws ApiException with the body text. Callers' "?:" defaults
            // cover only a successful empty answer.
            if (!response.isSuccessful) throw ApiException(response.code, text)
            // An empty body parses to null.
            gson.fromJson<T>(text, type.type)
        }
    }

    private companion object {
        /**
         * Built once, as the content type of every JSON body.
         */
        val JSON = "application/json; charset=utf-8".toMediaType()
    }
}

/** The server answered with an HTTP error code. */
class ApiException(val code: Int, message: String) : IOException("HTTP $code: $message")
