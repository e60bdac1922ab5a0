package parcel

import android.os.Parcel
import android.os.Parcelable
import com.elmerio.models.LoyaltyProgram
import loyalty.OnGetLoyaltyProgramSuccess

/** The loyalty events' creator; kind 18 builds OnGetLoyaltyProgramSuccess, the only kind used. */
class ParcelCreator<T>(private val kind: Int) : Parcelable.Creator<T> {
    /**
     * Any kind other than 18 throws rather than building an event of the wrong type.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createFromParcel(parcel: Parcel): T = when (kind) {
        // The parcel holds only the LoyaltyProgram, read through its own creator.
        18 -> OnGetLoyaltyProgramSuccess(LoyaltyProgram.CREATOR.createFromParcel(parcel))
        else -> throw IllegalArgumentException("No event of kind $kind")
    } as T

    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<T> = arrayOfNulls<OnGetLoyaltyProgramSuccess>(size) as Array<T>
}
