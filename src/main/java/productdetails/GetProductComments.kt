/*
 * An event that carries a list of Comment items, written to a Parcel as a count and then each
 * comment.
 */
package productdetails

import android.os.Parcel
import com.elmerio.models.Comment
import creators.EventCreatorFactory
import events.BaseEvent

data class GetProductComments(
    val comments: ArrayList<Comment>
) : BaseEvent() {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(comments.size)
        // Each comment writes its own fields in sequence, so no separator goes between items.
        for (comment in comments) comment.writeToParcel(out, flags)
    }

    companion object {
        @JvmField
        val CREATOR = EventCreatorFactory(18)
    }
}
