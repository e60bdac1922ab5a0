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
        val body = request.body.clone().readUtf8().let { if (it.isBlank() || request.getHeader("Content-Type")?.startsWith("multipart") == true) JsonObject() else JsonParser.parseString(it).asJsonObject }
        return when {
            request.method == "GET" && path == listOf("app", "schema") -> schema(request)
            request.method == "GET" && path == listOf("app", "words") -> request.requestUrl!!.queryParameter("language").let { language ->
                data.getAsJsonObject("words").get(language)?.let { answer(200, JsonObject().apply { add("data", it) }) }
                    ?: answer(404, JsonObject().apply { addProperty("message", "No words in $language") })
            }
            request.method == "GET" && path == listOf("app", "ads") -> answer(200, JsonObject().apply { add("data", data.get("ads")) })
            request.method == "GET" && path.size == 2 && path[0] == "images" -> image(path[1])
            request.method == "GET" && path.size == 3 && path[0] == "blogs" && path[1] == "articles" -> article(path[2])
            request.method == "GET" && path == listOf("blogs", "articles") -> request.requestUrl!!.queryParameter("tag").let { tag ->
                page(request, data.getAsJsonArray("articles").map { it.asJsonObject }.filter { article -> article.getAsJsonArray("tags").any { it.asString == tag } })
            }
            request.method == "GET" && path == listOf("home") -> home(request)
            request.method == "GET" && path == listOf("notifications") ->
                answer(200, JsonObject().apply { addProperty("success", true); add("data", data.get("notifications")) })
            request.method == "GET" && path == listOf("app", "preview") ->
                answer(200, JsonObject().apply { addProperty("data", request.requestUrl!!.resolve("/preview").toString()) })
            request.method == "POST" && path.size == 5 && path[0] == "users" && path[2] == "loyalty" && path[4] == "selection" ->
                selectPrize(path[1], body)
            request.method == "DELETE" && path.size == 2 && path[0] == "addresses" -> deleteAddress(path[1])
            request.method == "GET" && path == listOf("addresses") -> answer(200, JsonObject().apply { add("data", data.get("addresses")) })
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
            request.method == "POST" && path == listOf("auth", "register") -> register(body)
            path[0] == "products" && path.size >= 2 -> product(request, path, body)
            path.size == 2 && path[0] == "wishlist" && findProduct(path[1].toLongOrNull()) != null -> answer(200, JsonObject().apply {
                addProperty("product_id", path[1].toLong()); addProperty("in_wishlist", request.method == "POST")
            })
            request.method == "POST" && path == listOf("cart", "items") -> addToCart(body)
            request.method == "GET" && path == listOf("loyalty") -> answer(200, JsonObject().apply { add("data", data.get("loyalty")) })
            request.method == "GET" && path == listOf("contacts") -> answer(200, JsonObject().apply { add("data", data.get("contacts")) })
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

    /**
     * The home page's sections: a product grid or row gets its category's products, a header its articles (by id), a countdown its end time
     * (ends_in seconds from now), an image this server's own address.
     */
    private fun home(request: RecordedRequest): MockResponse {
        val sections = data.getAsJsonArray("home").deepCopy()
        for (section in sections.map { it.asJsonObject }) {
            val settings = section.getAsJsonObject("settings")
            settings.get("image")?.asString?.takeIf { it.isNotEmpty() }?.let { settings.addProperty("image", request.requestUrl!!.resolve(it).toString()) }
            if (section.get("kind").asString in listOf("GRID", "ROW")) settings.add("products", JsonArray().apply {
                data.getAsJsonArray("products").filter { it.asJsonObject.get("category_id").asString == settings.get("category_id").asString }.forEach { add(it) }
            })
            settings.get("articles")?.asJsonArray?.let { ids -> settings.add("articles", JsonArray().apply {
                data.getAsJsonArray("articles").map { it.asJsonObject }.filter { it.get("id") in ids }.forEach { add(it.deepCopy().apply { add("name", get("title")) }) }
            }) }
            settings.remove("ends_in")?.let { settings.addProperty("end_time", System.currentTimeMillis() + it.asLong * 1000) }
        }
        return answer(200, JsonObject().apply { add("data", sections) })
    }

    /** A product's details: its id and name (quantity is the cart's, not the catalogue's). */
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

    private fun findProduct(id: Long?) = data.getAsJsonArray("products").map { it.asJsonObject }.firstOrNull { it.get("id").asLong == id }

    /** products/{id}[/may_you_like|/custom_fields|/offers|/comments|/questions/{q}/answer|/answer_file]. */
    private fun product(request: RecordedRequest, path: List<String>, body: JsonObject): MockResponse {
        val id = path[1].toLongOrNull()
        val product = findProduct(id) ?: return answer(404, JsonObject().apply { addProperty("message", "No product ${path[1]}") })
        val result = JsonObject()
        when (path.getOrNull(2)) {
            null -> {
                result.add("data", product)
                product.get("loyalty_prize_id")?.asLong?.let { prizeId ->
                    result.add("loyalty_prize", data.getAsJsonArray("loyalty_prizes").first { it.asJsonObject.get("id").asLong == prizeId })
                }
            }
            "may_you_like" -> result.add("data", JsonArray().apply {
                data.getAsJsonArray("products").filter { it.asJsonObject.get("id").asLong != id }.forEach { add(it) }
            })
            "custom_fields" -> result.add("data", product.get("custom_fields") ?: JsonArray())
            "offers" -> {
                val price = request.requestUrl?.queryParameter("price")?.toDoubleOrNull() ?: product.get("price")?.asDouble ?: 0.0
                val extras = if (request.requestUrl?.queryParameter("with_extras") == "true") product.get("extras_price")?.asDouble ?: 0.0 else 0.0
                result.add("data", JsonArray().apply {
                    product.getAsJsonArray("offers")?.forEach { offer ->
                        val quantity = offer.asJsonObject.get("quantity").asInt
                        val discount = offer.asJsonObject.get("discount").asDouble
                        add(JsonObject().apply { addProperty("quantity", quantity); addProperty("price", (price + extras) * quantity * (100 - discount) / 100) })
                    }
                })
            }
            "comments" -> {
                val comments = product.getAsJsonArray("comments") ?: JsonArray().also { product.add("comments", it) }
                comments.add(JsonObject().apply {
                    addProperty("id", (comments.maxOfOrNull { it.asJsonObject.get("id").asLong } ?: 0) + 1)
                    add("comment", body.get("comment"))
                })
                result.add("data", comments)
            }
            "notify_me" -> result.addProperty("message", "We will tell ${body.get("email")?.takeUnless { it.isJsonNull }?.asString} when product $id option ${body.get("option_id")} is back")
            "questions" -> result.addProperty("message", "Answer to question ${path[3]} of product $id: ${body.get("answer")?.takeUnless { it.isJsonNull }?.asString}")
            "answer_file" -> {
                val text = request.body.clone().readUtf8()
                val name = Regex("filename=\"([^\"]+)\"").find(text)?.groupValues?.get(1)
                    ?: return answer(400, JsonObject().apply { addProperty("message", "No file") })
                result.addProperty("data", "/uploads/$id/$name")
                result.addProperty("message", "${request.bodySize} bytes")
            }
            else -> return answer(404, JsonObject().apply { addProperty("message", "No endpoint ${request.path}") })
        }
        return answer(200, result)
    }

    private fun addToCart(body: JsonObject): MockResponse {
        val product = findProduct(body.get("product_id")?.asLong)
            ?: return answer(404, JsonObject().apply { addProperty("message", "No product ${body.get("product_id")}") })
        return answer(200, JsonObject().apply { addProperty("message", "${body.get("quantity").asInt} x ${product.get("name").asString} added to the cart") })
    }

    /** A new account from the posted names and contact; both names and an e-mail or a mobile are needed. */
    private fun register(body: JsonObject): MockResponse {
        fun field(name: String) = body.get(name)?.takeIf { it.isJsonPrimitive }?.asString.orEmpty()
        if (field("first_name").isEmpty() || field("last_name").isEmpty() || (field("email").isEmpty() && field("mobile").isEmpty()))
            return answer(422, JsonObject().apply { addProperty("message", "Names and an e-mail or a mobile are required") })
        val user = JsonObject().apply { listOf("first_name", "last_name", "email", "mobile", "country_code").forEach { if (field(it).isNotEmpty()) addProperty(it, field(it)) } }
        return answer(200, JsonObject().apply { add("data", user) })
    }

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
