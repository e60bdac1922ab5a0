package comments

import android.os.Parcel
import com.elmerio.models.Comment
import com.elmerio.models.writeItems
import events.BaseEvent
import util.modelCreator

/** A list of comments (ModelCreator's kinds above 28). */
data class CommentList(val comments: ArrayList<Comment>) : BaseEvent() {
    /**
     * writeItems writes the comments; the reader selected by kind 29 must read them back in the
     * same layout.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = out.writeItems(comments, flags)
    /**
     * Kind 29 selects this class in modelCreator.
     */
    companion object { @JvmField val CREATOR = modelCreator<CommentList>(29) }
}
