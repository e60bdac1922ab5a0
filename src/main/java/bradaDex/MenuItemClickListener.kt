/*
 * Routes a click to one of the holder's callbacks, chosen by the mode fixed at construction. The
 * callbacks are read at click time, so they may be assigned after the listener is set.
 */
package bradaDex

import android.view.View

/**
 * Click listener for [ProfileHeaderViewHolder]; mode picks the action:
 *  0 -> onMenuItemClick("loyalty")   1 -> onSecondAction
 *  2 -> onFirstAction                3 -> onFirstAction
 *  4 -> onMenuItemClick("wallet")    else -> onMenuItemClick("loyalty")
 */
class MenuItemClickListener(
    private val owner: ProfileHeaderViewHolder,
    private val mode: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Modes 2 and 3 act alike, and an unknown mode falls back to the loyalty item like mode 0.
        // A null callback makes the click do nothing.
        when (mode) {
            0 -> owner.onMenuItemClick?.invoke("loyalty")
            1 -> owner.onSecondAction?.invoke()
            2 -> owner.onFirstAction?.invoke()
            3 -> owner.onFirstAction?.invoke()
            4 -> owner.onMenuItemClick?.invoke("wallet")
            else -> owner.onMenuItemClick?.invoke("loyalty")
        }
    }
}
