package app.clicks

import android.view.View
import app.attachments.AttachmentViewHolder
import app.views.OptionAdapter

/** A tap on an attached image: the image goes to the list's tap callback, kept in its host field. */
class AttachmentClickListener(val adapter: OptionAdapter, val holder: AttachmentViewHolder, val position: Int, val kind: Int) :
    View.OnClickListener {
    /**
     * items must be an ArrayList and position is the one bound earlier. With a null host the tap
     * does nothing.
     */
    override fun onClick(view: View?) {
        (adapter.host as ((Any?) -> Unit)?)?.invoke((adapter.items as ArrayList<*>)[position])
    }
}
