package com.elmerio.features.store.selectLanguage

import app.lambdas2.SwitchLambda
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** The language choice; "from_settings" tells it was opened from the settings. */
class SelectLanguageSheetFragment : BottomSheetDialogFragment() {
    /**
     * Lazy, so it is read on first use rather than at construction, before the arguments may be
     * attached.
     */
    val fromSettings by lazy(SwitchLambda(this, 23))
}
