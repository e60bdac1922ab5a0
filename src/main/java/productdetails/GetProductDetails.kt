/*
 * An event that wraps one ProductDetails.
 */
package productdetails

import android.os.Parcel
import com.elmerio.models.ProductDetails
import creators.EventCreatorFactory
import events.BaseEvent

data class GetProductDetails(
    val productDetails: ProductDetails
) : BaseEvent() {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The parcel holds only the details' own fields, with no presence flag, because
        // productDetails is non-null.
        productDetails.writeToParcel(out, flags)
    }

    companion object {
        @JvmField
        val CREATOR = EventCreatorFactory(19)
    }
}
