package tracking

import android.content.Context
import android.os.Bundle
import analytics.EventLog
import com.elmerio.models.Product

/** The app's analytics events. */
class AnalyticsEvents {
    fun trackAddToCart(product: Product, context: Context) {
        EventLog.logEvent(context, "add_to_cart", Bundle().apply {
            putLong("item_id", product.id)
            putString("item_type", product.type)
        })
    }
}
