/*
 * Routes a click to the holder's details callback when type is 0, otherwise to its options
 * callback.
 */
package branch

import android.view.View
import com.elmerio.models.Branch

class BranchClickListener(val holder: BranchViewHolder, val branch: Branch, val type: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (type) {
            0 -> holder.onDetailsClick?.invoke(branch)
            else -> holder.onOptionsClick?.invoke(branch)
        }
    }
}
