package product

import android.os.Parcel
import com.elmerio.models.ProductDetails
import com.elmerio.models.ProductsCategory
import events.BaseEvent
import util.modelCreator

data class ProductDetailsState(val productDetails: ProductDetails) : BaseEvent() {
    override fun writeToParcel(out: Parcel, flags: Int) = productDetails.writeToParcel(out, flags)
    companion object { @JvmField val CREATOR = modelCreator<ProductDetailsState>(21) }
}

data class ProductCategoryState(val category: ProductsCategory?, val isLoading: Boolean) : BaseEvent() {
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (category == null) out.writeInt(0) else { out.writeInt(1); category.writeToParcel(out, flags) }
        out.writeInt(if (isLoading) 1 else 0)
    }
    companion object { @JvmField val CREATOR = modelCreator<ProductCategoryState>(22) }
}
