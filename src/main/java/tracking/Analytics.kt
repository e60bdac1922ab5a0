package tracking

import android.content.Context
import android.os.Bundle
import com.elmerio.models.Product
import com.google.firebase.analytics.FirebaseAnalytics

enum class AnalyticsEventType { AdClicked }

/** A logger of the app's analytics events. */
interface AnalyticsLogger {
    fun logEvent(type: AnalyticsEventType, values: Map<String, String>)
}

/** The app's analytics: Firebase and the consent-gated logger. */
class AnalyticsEvents(val firebaseAnalytics: FirebaseAnalytics, val consent: ConsentLogger = ConsentLogger()) {
    fun logEvent(name: String) = firebaseAnalytics.logEvent(name, null)

    fun logScreen(screenClass: String, screenName: String) = firebaseAnalytics.logEvent("screen_view", Bundle().apply {
        putString("screen_class", screenClass)
        putString("screen_name", screenName)
    })

    fun logSearch(query: String, context: Context?) = firebaseAnalytics.logEvent("search", Bundle().apply { putString("search_term", query) })

    fun trackAddToCart(product: Product, context: Context) {
        firebaseAnalytics.logEvent("add_to_cart", Bundle().apply {
            putLong("item_id", product.id)
            putString("item_type", product.type)
        })
    }
}
