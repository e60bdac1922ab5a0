/*
 * An event that wraps one LoyaltyPrize.
 */
package productdetails

import android.os.Parcel
import com.elmerio.models.LoyaltyPrize
import creators.EventCreatorFactory
import events.BaseEvent

data class GetLoyaltyPrize(
    val prize: LoyaltyPrize
) : BaseEvent() {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The parcel holds only the prize's own fields, because prize is non-null and needs no
        // presence flag or count.
        prize.writeToParcel(out, flags)
    }

    companion object {
        @JvmField
        val CREATOR = EventCreatorFactory(16)
    }
}
