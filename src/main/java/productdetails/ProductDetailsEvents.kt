package productdetails

import android.os.Parcel
import com.elmerio.features.store.productDetails.ProductDetailsViewModel
import com.elmerio.models.CustomField
import com.elmerio.models.OfferModel
import com.elmerio.models.Product
import com.elmerio.models.ResponseModel
import events.BaseEvent

/** Hides the loading indicator. */
object DismissLoadingEvent : BaseEvent() {
    override fun writeToParcel(out: Parcel, flags: Int) = out.writeInt(1)
}

/** The product's wishlist state to show. */
data class WishlistStateEvent(val isInWishlist: Boolean) : BaseEvent() {
    override fun writeToParcel(out: Parcel, flags: Int) = out.writeInt(if (isInWishlist) 1 else 0)
}

/** Unchecked cast that fails on null or on a value of another type. */
inline fun <reified T> Any?.cast(): T = this as T

/** Turns a product-details answer into its event: 2 may-you-like products, 3 price offers, 6 custom fields. */
class ViewModelCallback(private val viewModel: ProductDetailsViewModel, private val kind: Int) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(response: Any?) {
        val data = (response as ResponseModel<*>).data
        viewModel.sendEvent(when (kind) {
            2 -> GetMaybeYouLikeProducts((data as ArrayList<Product>?) ?: arrayListOf())
            3 -> GetProductOffers((data as ArrayList<OfferModel>?) ?: arrayListOf())
            else -> GetCustomFields((data as ArrayList<CustomField>?) ?: arrayListOf())
        })
    }
}
