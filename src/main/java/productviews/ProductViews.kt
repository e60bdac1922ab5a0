package productviews

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.google.firebase.analytics.FirebaseAnalytics
import tracking.AnalyticsEvents

/** A product shown as a card; the add-to-cart callback gets the product's id and type. */
class ProductCardView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    val analyticsEvents = AnalyticsEvents(FirebaseAnalytics.getInstance(context))
    var argOnAddToCartClick: ((Long, String?) -> Unit)? = null
}

/** A product shown as a list row; the add-to-cart callback gets the product's id and type. */
class ProductListItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    val analyticsEvents = AnalyticsEvents(FirebaseAnalytics.getInstance(context))
    var argOnAddToCartClick: ((Long, String?) -> Unit)? = null
}
