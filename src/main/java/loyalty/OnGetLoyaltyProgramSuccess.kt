/*
 * Event that carries a loaded loyalty program; parceling writes only the wrapped program, and
 * CREATOR rebuilds it through the shared ParcelCreator chosen by its numeric code.
 */
package loyalty

import android.os.Parcel
import android.os.Parcelable
import com.elmerio.models.LoyaltyProgram
import events.BaseEvent
import parcel.ParcelCreator

data class OnGetLoyaltyProgramSuccess(val loyaltyProgram: LoyaltyProgram): BaseEvent() {
	override fun describeContents(): Int = 0
	override fun writeToParcel(out: Parcel, flags: Int) {
		loyaltyProgram.writeToParcel(out, flags)
	}
	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<OnGetLoyaltyProgramSuccess> = ParcelCreator(18)
	}
}
