package qrcode

import com.elmerio.features.appPreviewQrCode.AppPreviewQrCodeViewModel
import com.elmerio.models.ResponseModel

/** Hands the app preview's answer to the QR code screen as its state. */
class QrCodeCallback(private val viewModel: AppPreviewQrCodeViewModel) : (Any?) -> Unit {
    override fun invoke(response: Any?) = viewModel.setState((response as ResponseModel<*>?)?.data)
}
