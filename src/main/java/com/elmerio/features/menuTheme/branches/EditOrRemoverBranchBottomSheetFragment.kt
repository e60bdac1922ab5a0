package com.elmerio.features.menuTheme.branches

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** The sheet to edit or remove a branch. */
class EditOrRemoverBranchBottomSheetFragment : BottomSheetDialogFragment() {
    /** Closes the sheet. */
    fun s() = dismiss()
}
