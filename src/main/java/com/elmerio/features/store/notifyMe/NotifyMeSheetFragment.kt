package com.elmerio.features.store.notifyMe

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** The "notify me when available" sheet; its arguments are read by selroRio's providers. */
class NotifyMeSheetFragment : BottomSheetDialogFragment()
