package brands

import android.content.Context
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.loadImage
import com.elmerio.R
import com.elmerio.models.Brand

/** A brand card: logo over name. */
class BrandCardView(context: Context) : LinearLayout(context) {
    /**
     * The logo is added first, so it sits above the name.
     */
    val logo = ImageView(context).also { addView(it) }
    val name = TextView(context).also { addView(it) }

    init { orientation = VERTICAL }

    fun setData(brand: Brand) {
        name.text = brand.name
        logo.loadImage(brand.logo)
    }
}

/** A brand row; its views come from R.layout.item_brand inflated into it. */
class BrandItemView(context: Context) : LinearLayout(context) {
    /**
     * item_brand must be inflated into this view before setData; the views are looked up on every
     * call.
     */
    fun setData(brand: Brand) {
        findViewById<TextView>(R.id.brandName).text = brand.name
        findViewById<ImageView>(R.id.brandLogo).loadImage(brand.logo)
    }
}

class BrandCardHolder(val binding: BrandCardView) : RecyclerView.ViewHolder(binding)

class BrandItemHolder(val binding: BrandItemView) : RecyclerView.ViewHolder(binding)
