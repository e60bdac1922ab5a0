/*
 * Singleton parcelable marker with no state of its own, written as a single int and rebuilt
 * through a shared creator.
 */
package selroRio

import android.os.Parcel
import android.os.Parcelable
import app.parcel.ModelCreator
import state.ParcelableState

object EmptyParcelableMarker : ParcelableState() {
    @JvmField
    val CREATOR: Parcelable.Creator<EmptyParcelableMarker> =
        (ModelCreator(3) as Parcelable.Creator<EmptyParcelableMarker>)

    /** The marker itself, under the name app/lambda2 reads it by. */
    val finished get() = this

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int = 0

    /**
     * A reader of this parcel finds exactly one int.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }
}
