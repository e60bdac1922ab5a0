/*
 * An event that carries an optional list of StoreScope items.
 */
package productdetails

import android.os.Parcel
import com.elmerio.models.StoreScope
import creators.EventCreatorFactory
import events.BaseEvent

data class OnAvailabilityFetched(
    val availabilityList: ArrayList<StoreScope>?
) : BaseEvent() {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // 0 marks a missing list, 1 a present one
        if (availabilityList == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(availabilityList.size)
            for (scope in availabilityList) scope.writeToParcel(out, flags)
        }
    }

    /**
     * Reading goes through EventCreatorFactory(21), which has to match this flag, count and items
     * layout.
     */
    companion object { @JvmField val CREATOR = EventCreatorFactory(21) }
}
