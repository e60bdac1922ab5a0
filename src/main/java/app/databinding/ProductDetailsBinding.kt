package app.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.elmerio.R

/** The views of fragment_product_details: the ads strip holds the content it pads; the content has the title, wishlist icon, loading and no-network views. */
class ProductDetailsBinding(
    override val root: View,
    val adsLayout: AdsLayoutBinding,
    val titleView: TextView,
    val loadingView: View?,
    val noNetworkView: View,
    val wishlistView: CompoundButton
) : ViewBinding {
    /**
     * contentView is nullable, so the ads layout may lack it; it is looked up inside the ads
     * strip, not the whole root.
     */
    class AdsLayoutBinding(val root: View, val contentView: View?)

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ProductDetailsBinding {
            val root = inflater.inflate(R.layout.fragment_product_details, parent, attachToParent)
            // adsLayout must be in fragment_product_details; the next line calls findViewById on
            // it directly.
            val ads = root.findViewById<View>(R.id.adsLayout)
            return ProductDetailsBinding(root, AdsLayoutBinding(ads, ads.findViewById(R.id.contentView)),
                root.findViewById(R.id.titleView), root.findViewById(R.id.loadingView), root.findViewById(R.id.noNetworkView), root.findViewById(R.id.wishlistView))
        }
    }
}
