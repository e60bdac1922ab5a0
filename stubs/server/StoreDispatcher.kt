// Stand-in for the store's server, which can't be had here: an okhttp3 mockwebserver Dispatcher
// that answers the endpoints the app's repositories call, computing each answer from the request
// and the small data file store.json beside it.
package server

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest

class StoreDispatcher(private val data: JsonObject = load()) : Dispatcher() {

    override fun dispatch(request: RecordedRequest): MockResponse {
        val path = request.requestUrl?.encodedPath.orEmpty().trim('/').split('/')
        val body = request.body.clone().readUtf8().let { if (it.isBlank()) JsonObject() else JsonParser.parseString(it).asJsonObject }
        return when {
            request.method == "GET" && path == listOf("app", "schema") -> schema(request)
            request.method == "GET" && path.size == 2 && path[0] == "images" -> image(path[1])
            request.method == "GET" && path.size == 3 && path[0] == "blogs" && path[1] == "articles" -> article(path[2])
            request.method == "GET" && path == listOf("app", "preview") ->
                answer(200, JsonObject().apply { addProperty("data", request.requestUrl!!.resolve("/preview").toString()) })
            request.method == "POST" && path.size == 5 && path[0] == "users" && path[2] == "loyalty" && path[4] == "selection" ->
                selectPrize(path[1], body)
            request.method == "DELETE" && path.size == 2 && path[0] == "addresses" -> deleteAddress(path[1])
            request.method == "GET" && path == listOf("products", "offers") ->
                productsPage(request) { it.get("offer").asBoolean }
            request.method == "GET" && path == listOf("products", "search") -> request.requestUrl!!.queryParameter("q").orEmpty().let { q ->
                productsPage(request) { q.isNotBlank() && it.get("name").asString.contains(q.trim(), ignoreCase = true) }
            }
            request.method == "GET" && path.size == 3 && path[0] == "categories" && path[2] == "products" ->
                if (data.getAsJsonArray("categories").none { it.asString == path[1] }) answer(404, JsonObject().apply { addProperty("message", "No category ${path[1]}") })
                else productsPage(request) { it.get("category_id").asString == path[1] }
            request.method == "GET" && path.size == 3 && path[2] == "comments" && path[0] in listOf("pages", "products") ->
                commentsPage(request, if (path[0] == "pages") "page_id" else "product_id", path[1])
            request.method == "POST" && path.size == 3 && path[0] == "comments" && path[2] == "report" -> reportComment(path[1])
            request.method == "GET" && path.size == 2 && path[0] == "products" -> productDetails(path[1])
            else -> answer(404, JsonObject().apply { addProperty("message", "No endpoint ${request.method} ${request.path}") })
        }
    }

    /** The schema, with its splash image at this server's own address. */
    private fun schema(request: RecordedRequest): MockResponse {
        val schema = data.getAsJsonObject("schema").deepCopy()
        val splash = schema.getAsJsonObject("app_data").getAsJsonObject("splash_screen")
        splash.addProperty("image", request.requestUrl!!.resolve(splash.get("image").asString).toString())
        return answer(200, JsonObject().apply { add("data", schema) })
    }

    /** A product's details: its id and name (quantity is the cart's, not the catalogue's). */
    private fun productDetails(id: String): MockResponse {
        val product = data.getAsJsonArray("products").map { it.asJsonObject }.firstOrNull { it.get("id").asString == id }
            ?: return answer(404, JsonObject().apply { addProperty("message", "No product $id") })
        return answer(200, JsonObject().apply {
            add("data", JsonObject().apply { add("product_id", product.get("id")); add("name", product.get("name")) })
        })
    }

    private fun article(id: String): MockResponse {
        val article = data.getAsJsonArray("articles").map { it.asJsonObject }.firstOrNull { it.get("id").asString == id }
            ?: return answer(404, JsonObject().apply { addProperty("message", "No article $id") })
        return answer(200, JsonObject().apply { add("data", article) })
    }

    private fun image(name: String): MockResponse {
        val bytes = StoreDispatcher::class.java.getResourceAsStream("/server/$name")?.readBytes()
            ?: return answer(404, JsonObject().apply { addProperty("message", "No image $name") })
        return MockResponse().setHeader("Content-Type", "image/png").setBody(okio.Buffer().write(bytes))
    }

    private fun selectPrize(userId: String, body: JsonObject): MockResponse {
        val prizeId = body.get("loyalty_prize_id")?.asLong
        val prize = data.getAsJsonArray("loyalty_prizes").map { it.asJsonObject }.firstOrNull { it.get("id").asLong == prizeId }
            ?: return answer(404, JsonObject().apply { addProperty("message", "No prize $prizeId") })
        val chosen = JsonObject().apply {
            add("id", prize.get("id"))
            add("name", prize.get("name"))
            body.get("selected_product_id")?.let { add("selected_product_id", it) }
        }
        return answer(200, JsonObject().apply {
            addProperty("message", "${prize.get("name").asString} selected for user $userId")
            add("data", JsonArray().apply { add(chosen) })
        })
    }

    /** Deletes the address and answers with those left. */
    private fun deleteAddress(id: String): MockResponse {
        val addresses = data.getAsJsonArray("addresses")
        val address = addresses.firstOrNull { it.asJsonObject.get("id").asString == id }
            ?: return answer(404, JsonObject().apply { addProperty("message", "No address $id") })
        addresses.remove(address)
        return answer(200, JsonObject().apply {
            addProperty("message", "Address $id deleted")
            add("data", addresses.deepCopy())
        })
    }

    /** One page (PAGE_SIZE products, page from the query) of the products that match, with its pagination. */
    private fun productsPage(request: RecordedRequest, matches: (JsonObject) -> Boolean): MockResponse {
        return page(request, data.getAsJsonArray("products").map { it.asJsonObject }.filter(matches))
    }

    /** The page (from the query) of PAGE_SIZE items of all, with its pagination. */
    private fun page(request: RecordedRequest, all: List<JsonObject>): MockResponse {
        val page = request.requestUrl!!.queryParameter("page")?.toIntOrNull() ?: 1
        val pages = maxOf(1, (all.size + PAGE_SIZE - 1) / PAGE_SIZE)
        return answer(200, JsonObject().apply {
            add("data", JsonArray().apply { all.drop((page - 1) * PAGE_SIZE).take(PAGE_SIZE).forEach { add(it) } })
            add("pagination", JsonObject().apply {
                addProperty("current_page", page)
                addProperty("total", pages)
                addProperty("is_last", page >= pages)
            })
        })
    }

    /** One page of the comments on a product or a store page, by the id in the path. */
    private fun commentsPage(request: RecordedRequest, key: String, id: String): MockResponse {
        val comments = data.getAsJsonArray("comments").map { it.asJsonObject }.filter { it.get(key)?.asString == id }
        return page(request, comments)
    }

    private fun reportComment(id: String): MockResponse =
        if (data.getAsJsonArray("comments").none { it.asJsonObject.get("id").asString == id }) answer(404, JsonObject().apply { addProperty("message", "No comment $id") })
        else answer(200, JsonObject().apply { addProperty("message", "Comment $id reported") })

    private fun answer(code: Int, json: JsonObject) =
        MockResponse().setResponseCode(code).setHeader("Content-Type", "application/json").setBody(json.toString())

    companion object {
        const val PAGE_SIZE = 2

        fun load(): JsonObject = StoreDispatcher::class.java.getResourceAsStream("/server/store.json")!!
            .reader().use { JsonParser.parseReader(it).asJsonObject }

        /** Starts the stand-in on 127.0.0.1; its url("/") is what the base-URL setting points at. */
        fun start(): MockWebServer = MockWebServer().apply {
            dispatcher = StoreDispatcher()
            start(java.net.InetAddress.getByName("127.0.0.1"), 0)
        }
    }
}
