package preferences

import android.content.Context

/** The API base URL setting, which the splash error layout's "select base URL" button changes. */
class BaseUrlPreferences(context: Context) {
    private val prefs = context.getSharedPreferences("api_prefs", Context.MODE_PRIVATE)

    var baseUrl: String
        get() = prefs.getString(BASE_URL, null) ?: DEFAULT_BASE_URL
        set(value) = prefs.edit().putString(BASE_URL, value).apply()

    companion object {
        const val BASE_URL = "base_url"
        const val DEFAULT_BASE_URL = "https://shop.example/api/"
    }
}
