/*
 * An event that carries a list of Product items, written to a Parcel as a count and then each
 * product.
 */
package productdetails

import android.os.Parcel
import com.elmerio.models.Product
import creators.EventCreatorFactory
import events.BaseEvent

data class GetMaybeYouLikeProducts(
    val products: ArrayList<Product>
) : BaseEvent() {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(products.size)
        // Unlike the sibling events, this one writes each product with writeParcelable, which also
        // writes its class name. A reader must therefore expect that name before each product.
        for (product in products) out.writeParcelable(product, flags)
    }

    companion object {
        @JvmField
        val CREATOR = EventCreatorFactory(17)
    }
}
