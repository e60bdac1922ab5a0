package app.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.elmerio.R

/** The views of fragment_product_details: the ads strip holds the content it pads. */
class ProductDetailsBinding(override val root: View, val adsLayout: AdsLayoutBinding) : ViewBinding {
    class AdsLayoutBinding(val root: View, val contentView: View?)

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ProductDetailsBinding {
            val root = inflater.inflate(R.layout.fragment_product_details, parent, attachToParent)
            val ads = root.findViewById<View>(R.id.adsLayout)
            return ProductDetailsBinding(root, AdsLayoutBinding(ads, ads.findViewById(R.id.contentView)))
        }
    }
}
