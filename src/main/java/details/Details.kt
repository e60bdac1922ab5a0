package details

import android.os.Parcel
import android.os.Parcelable
import com.elmerio.models.ProductDetails
import events.BaseEvent
import util.modelCreator

/**
 * A product's details wrapped as an event.
 */
data class ProductDetailsParcel(val productDetails: ProductDetails) : BaseEvent() {
    /**
     * Written exactly as ProductDetails writes itself, so the reader for kind 27 must use
     * ProductDetails' own creator.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = productDetails.writeToParcel(out, flags)
    companion object { @JvmField val CREATOR = modelCreator<ProductDetailsParcel>(27) }
}

/** A list of any parcelables, each written with its class so that it reads back as itself. */
data class ParcelableList(val items: ArrayList<Parcelable?>) : BaseEvent() {
    override fun writeToParcel(out: Parcel, flags: Int) {
        // The count comes first, so a reader knows how many items follow.
        out.writeInt(items.size)
        // writeParcelable writes each item's class name before it, and a null item as a null name.
        items.forEach { out.writeParcelable(it, flags) }
    }
    companion object { @JvmField val CREATOR = modelCreator<ParcelableList>(28) }
}
