package com.elmerio.features.store.notifyMe

import com.elmerio.bases.BaseViewModel

/** The "notify me when available" sheet: shows the server's message, then its finished state. */
class NotifyMeSheetViewModel : BaseViewModel()
