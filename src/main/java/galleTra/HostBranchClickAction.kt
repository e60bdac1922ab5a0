package galleTra

import android.view.View
import branches.BranchesAction
import com.elmerio.features.menuTheme.contactRestaurantSheet.ContactRestaurantBottomSheetFragment
import com.elmerio.features.menuTheme.hostBranches.HostBranchesFragment

/**
 * Click handler for [HostBranchesFragment]: mode 0 opens the contact sheet,
 * any other mode hands [BranchesAction] to the fragment.
 */
class HostBranchClickAction(
    private val fragment: HostBranchesFragment,
    private val mode: Int,
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        when (mode) {
            0 -> {
                // A new sheet is built on every click and shown through the fragment's child
                // fragment manager, tagged with its class name.
                ContactRestaurantBottomSheetFragment().show(
                    fragment.childFragmentManager,
                    "ContactRestaurantBottomSheetFragment",
                )
            }

            else -> {
                // BranchesAction is a single object, so every mode other than 0 sends the same
                // action.
                fragment.handleAction(BranchesAction)
            }
        }
    }
}
