package com.elmerio.features.store.qrCode

import android.Manifest
import android.app.AlertDialog
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import app.views.ClickListener
import barcode.ArticleData
import barcode.ArticleScanner
import bindings.ScreenBinding
import callbacks.MultiActionLambda
import com.elmerio.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import network.StoreApi
import scanner.ItemHolder

/** The store's QR code screen: it asks for the camera, and shows the code the scanner reads. */
@AndroidEntryPoint
class QrCodeFragment : Hilt_QrCodeFragment<ScreenBinding, QrCodeViewModel>() {
    /**
     * The JVM getter is renamed so it doesn't clash with getViewModel() below.
     */
    @get:JvmName("screenViewModel") private val viewModel by viewModels<QrCodeViewModel>()

    @Inject lateinit var storeApi: StoreApi
    @Inject lateinit var fragmentDependency: Any

    /**
     * One scanner serves every frame for the fragment's life.
     */
    private val scanner = ArticleScanner()

    /** A refused camera offers the app settings, where it can be allowed. */
    private val cameraPermission = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (!granted) AlertDialog.Builder(requireContext()).setMessage(R.string.camera_permission_denied)
            .setPositiveButton(R.string.open_settings) { _, _ -> ClickListener(requireActivity(), 7).onClick(null) }.show()
    }

    override fun getViewModel() = viewModel

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        ScreenBinding.inflate(inflater, container, R.layout.fragment_qr_code)

    /**
     * Asks each time the views are set up; if the camera is already granted, the callback gets
     * true and no dialog appears.
     */
    override fun setupViews() = cameraPermission.launch(Manifest.permission.CAMERA)

    /** A camera frame: the scanner's barcodes go to MultiActionLambda 7, and the first code is shown. */
    fun analyze(image: List<ArticleData>) {
        // The result arrives later: if the view is gone or its root isn't a TextView, nothing is
        // shown.
        scanner.process(image).addOnSuccessListener { MultiActionLambda(ItemHolder { (binding?.root as? TextView)?.text = it }, 7)(it) }
    }
}
