package util

import android.os.Parcel
import android.os.Parcelable

object ParcelHelper {
    /** Reads one item with [creator] into [list] and returns the next index, [index] + [step]. */
    @JvmStatic
    fun <T> addFromParcel(creator: Parcelable.Creator<T>, parcel: Parcel, list: MutableList<in T>, index: Int, step: Int): Int {
        // Reading moves the parcel's position, so calls must follow the write order.
        list.add(creator.createFromParcel(parcel))
        return index + step
    }
}
