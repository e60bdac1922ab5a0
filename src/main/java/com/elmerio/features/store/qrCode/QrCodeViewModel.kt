package com.elmerio.features.store.qrCode

import com.elmerio.bases.BaseViewModel

/** The view model of the QR code screen. */
class QrCodeViewModel : BaseViewModel()
