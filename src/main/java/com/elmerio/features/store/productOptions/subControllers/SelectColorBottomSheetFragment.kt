package com.elmerio.features.store.productOptions.subControllers

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** The sheet to pick an option's colour. */
class SelectColorBottomSheetFragment : BottomSheetDialogFragment() {
    /** Closes the sheet. */
    fun s() = dismiss()
}
