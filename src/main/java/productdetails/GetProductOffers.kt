/*
 * An event that carries a list of OfferModel items, written to a Parcel as a count and then each
 * offer.
 */
package productdetails

import android.os.Parcel
import com.elmerio.models.OfferModel
import creators.EventCreatorFactory
import events.BaseEvent

data class GetProductOffers(
    val offers: ArrayList<OfferModel>
) : BaseEvent() {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(offers.size)
        // Offers are written in list order, and a reader must read them back in that same order.
        for (offer in offers) offer.writeToParcel(out, flags)
    }

    companion object {
        @JvmField
        val CREATOR = EventCreatorFactory(20)
    }
}
