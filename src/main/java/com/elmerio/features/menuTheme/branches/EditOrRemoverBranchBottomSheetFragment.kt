package com.elmerio.features.menuTheme.branches

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import bindings.rowList
import com.elmerio.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** The sheet to edit or remove a branch; [onAnswer] gets true for edit, false for remove. */
class EditOrRemoverBranchBottomSheetFragment : BottomSheetDialogFragment() {
    /**
     * Stays null until the host sets it; while it is null, tapping a row does nothing.
     */
    var onAnswer: ((Boolean) -> Any?)? = null

    /**
     * The rows come in a fixed order: edit (true) first, then delete (false).
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        rowList(inflater.context, listOf(true, false), { getString(if (it) R.string.edit else R.string.delete) }) { onAnswer?.invoke(it) }

    /** Closes the sheet. */
    fun s() = dismiss()
}
