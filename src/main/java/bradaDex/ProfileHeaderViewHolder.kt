package bradaDex

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** The profile's header row with its loyalty and wallet entries and two actions. */
class ProfileHeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var onMenuItemClick: ((String) -> Unit)? = null
    var onFirstAction: (() -> Unit)? = null
    var onSecondAction: (() -> Unit)? = null
}
