package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.elmerio.R
import com.elmerio.views.ProductOptionsView

/** View binding of product_option_sheet. */
class ProductOptionSheetBinding(override val root: View, val productOptionsView: ProductOptionsView) : ViewBinding {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): ProductOptionSheetBinding {
            val root = inflater.inflate(R.layout.product_option_sheet, parent, attach)
            // The search runs from what inflate returns, which is the parent when attach is true,
            // so the whole parent tree is searched.
            return ProductOptionSheetBinding(root, root.findViewById(R.id.productOptionsView))
        }
    }
}
