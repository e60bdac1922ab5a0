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
    fun trackAddToCart(product: Product, context: Context) {
        firebaseAnalytics.logEvent("add_to_cart", Bundle().apply {
            putLong("item_id", product.id)
            putString("item_type", product.type)
        })
    }
}
