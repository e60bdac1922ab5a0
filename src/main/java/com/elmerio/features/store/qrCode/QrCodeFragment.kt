package com.elmerio.features.store.qrCode

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import bindings.ScreenBinding
import com.elmerio.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import network.StoreApi

/** The store's QR code screen. */
@AndroidEntryPoint
class QrCodeFragment : Hilt_QrCodeFragment<ScreenBinding, QrCodeViewModel>() {
    @get:JvmName("screenViewModel") private val viewModel by viewModels<QrCodeViewModel>()

    @Inject lateinit var storeApi: StoreApi
    @Inject lateinit var fragmentDependency: Any

    override fun getViewModel() = viewModel

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        ScreenBinding.inflate(inflater, container, R.layout.fragment_qr_code)
}
