package com.elmerio.features.store.selectLanguage

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** The language choice; "from_settings" tells it was opened from the settings. */
class SelectLanguageSheetFragment : BottomSheetDialogFragment()
