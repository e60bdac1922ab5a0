package app.orders.events

import android.os.Parcel
import android.os.Parcelable
import parcels.ParcelCreator

/**
 * Parcelable event for downloading an invoice; only [message] is written to the parcel.
 */
data class OnDownloadInvoice(
    val message: String
) : Event() {

    /**
     * The write order must match what the shared creator reads back; adding a field means updating
     * both sides.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(message)
    }

    /**
     * Changing the index passed to ParcelCreator would rebuild parcels as a different type.
     */
    companion object {
        // The shared creator picks the type to build by this index.
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val CREATOR: Parcelable.Creator<OnDownloadInvoice> =
            ParcelCreator(14) as Parcelable.Creator<OnDownloadInvoice>
    }
}
