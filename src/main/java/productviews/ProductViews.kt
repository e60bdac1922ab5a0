package productviews

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import app.lambdas.DispatchLambda
import com.elmerio.R
import com.elmerio.models.Product
import com.elmerio.views.widgets.ElmerioIcons
import com.google.firebase.analytics.FirebaseAnalytics
import tracking.AnalyticsEvents

/** A product shown as a card, its name beside its cart icon; the add-to-cart callback gets the product's id and type. */
class ProductCardView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    val analyticsEvents = AnalyticsEvents(FirebaseAnalytics.getInstance(context))
    var argOnAddToCartClick: ((Long, String?) -> Unit)? = null
    val nameView = TextView(context).also { addView(it) }
    val cartIcon = ElmerioIcons(context).apply { setText(R.string.add_to_cart) }.also { addView(it) }

    fun bind(product: Product) {
        nameView.text = product.name
        cartIcon.setOnClickListener { DispatchLambda(this, product, cartIcon, 6)(it) }
    }
}

/** A product shown as a list row, its name at the start and its cart icon (a word) at the end; the add-to-cart callback gets the product's id and type. */
class ProductListItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    val analyticsEvents = AnalyticsEvents(FirebaseAnalytics.getInstance(context))
    var argOnAddToCartClick: ((Long, String?) -> Unit)? = null
    val cartIcon = ElmerioIcons(context).also { it.setText(R.string.add_to_cart); addView(it, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END)) }
    val nameView = TextView(context).also { addView(it) }

    fun bind(product: Product) {
        nameView.text = product.name
        cartIcon.setOnClickListener { DispatchLambda(this, product, cartIcon, 7)(it) }
    }
}
