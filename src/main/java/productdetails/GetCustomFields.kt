/*
 * An event that carries a list of CustomField items and writes it to a Parcel as a count followed
 * by each item's own fields.
 */
package productdetails

import android.os.Parcel
import com.elmerio.models.CustomField
import creators.EventCreatorFactory
import events.BaseEvent

data class GetCustomFields(
    val customFields: ArrayList<CustomField>
) : BaseEvent() {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The count goes first so that a reader knows how many items to read.
        out.writeInt(customFields.size)
        for (customField in customFields) customField.writeToParcel(out, flags)
    }

    companion object {
        @JvmField
        val CREATOR = EventCreatorFactory(15)
    }
}
