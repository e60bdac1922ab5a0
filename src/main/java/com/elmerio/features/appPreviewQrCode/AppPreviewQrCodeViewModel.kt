package com.elmerio.features.appPreviewQrCode

import callbacks.MultiActionLambda
import com.elmerio.bases.BaseViewModel
import repositories.BlogRepository

/** The app preview QR code screen: its state is the preview link. */
class AppPreviewQrCodeViewModel(val repository: BlogRepository) : BaseViewModel() {
    fun loadPreview() {
        // Invoked at once with a null argument.
        MultiActionLambda(this, 25).invoke(null)
    }
}
