package bradaDex

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.elmerio.R

/** The profile's header row (layout/section_profile_header) with its loyalty and wallet entries and two actions. */
class ProfileHeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var onMenuItemClick: ((String) -> Unit)? = null
    var onFirstAction: (() -> Unit)? = null
    var onSecondAction: (() -> Unit)? = null

    init {
        // mode is the index in this list: 0 is loyaltyEntry, 3 is firstAction, 5 is loyaltyPoints.
        // Reordering the list changes each view's action. All six ids must exist.
        listOf(R.id.loyaltyEntry, R.id.secondAction, R.id.firstActionIcon, R.id.firstAction, R.id.walletEntry, R.id.loyaltyPoints).forEachIndexed { mode, id ->
            itemView.findViewById<View>(id).setOnClickListener(MenuItemClickListener(this, mode))
        }
    }
}
