/*
 * An event that carries a single url string.
 */
package productdetails

import android.os.Parcel
import creators.EventCreatorFactory
import events.BaseEvent

data class OnUploadImageOptionSuccess(
    val url: String
) : BaseEvent() {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The string is the whole parcel form, with no flag or count.
        out.writeString(url)
    }

    companion object {
        @JvmField val CREATOR = EventCreatorFactory(26)
    }
}
