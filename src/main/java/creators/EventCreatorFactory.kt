package creators

import android.os.Parcel
import android.os.Parcelable
import com.elmerio.models.Comment
import com.elmerio.models.CustomField
import com.elmerio.models.LoyaltyPrize
import com.elmerio.models.OfferModel
import com.elmerio.models.Product
import com.elmerio.models.ProductDetails
import com.elmerio.models.StoreScope
import productdetails.GetCustomFields
import productdetails.GetLoyaltyPrize
import productdetails.GetMaybeYouLikeProducts
import productdetails.GetProductComments
import productdetails.GetProductDetails
import productdetails.GetProductOffers
import productdetails.OnAvailabilityFetched
import productdetails.OnUploadImageOptionSuccess

/** The product-details events' shared creator; kind selects the event built, reading what its writeToParcel wrote. */
class EventCreatorFactory(private val kind: Int) : Parcelable.Creator<Any> {
    /**
     * Reads an Int count, then that many items; a zero or negative count gives an empty list.
     */
    private fun <T> Parcel.list(read: (Parcel) -> T) = ArrayList<T>().also { list -> repeat(readInt()) { list.add(read(this)) } }

    /**
     * Each branch must read exactly what the matching event's writeToParcel wrote, in the same
     * order.
     */
    override fun createFromParcel(parcel: Parcel): Any = when (kind) {
        15 -> GetCustomFields(parcel.list(CustomField.CREATOR::createFromParcel))
        16 -> GetLoyaltyPrize(LoyaltyPrize.CREATOR.createFromParcel(parcel))
        // Each product is read with its class name; a null entry throws NullPointerException at
        // the !!.
        17 -> GetMaybeYouLikeProducts(parcel.list { it.readParcelable<Product>(Product::class.java.classLoader)!! })
        18 -> GetProductComments(parcel.list(Comment.CREATOR::createFromParcel))
        19 -> GetProductDetails(ProductDetails.CREATOR.createFromParcel(parcel))
        20 -> GetProductOffers(parcel.list(OfferModel.CREATOR::createFromParcel))
        // A leading 0 marks a null list; any other Int is followed by the list's own count.
        21 -> OnAvailabilityFetched(if (parcel.readInt() == 0) null else parcel.list(StoreScope.CREATOR::createFromParcel))
        // A null string written here throws NullPointerException when read back.
        26 -> OnUploadImageOptionSuccess(parcel.readString()!!)
        else -> throw IllegalArgumentException("No event of kind $kind")
    }

    /**
     * Returns an array of Any? so that one creator can serve every kind.
     */
    override fun newArray(size: Int): Array<Any?> = arrayOfNulls(size)
}
