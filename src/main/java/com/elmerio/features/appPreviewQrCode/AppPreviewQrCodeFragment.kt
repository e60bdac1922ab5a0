package com.elmerio.features.appPreviewQrCode

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import bindings.ScreenBinding
import com.elmerio.R
import com.elmerio.bases.BaseFragment
import viewmodels.ViewModelFactoryHelper

/** The app preview's link, shown as text (no QR code is drawn). */
class AppPreviewQrCodeFragment : BaseFragment<ScreenBinding, AppPreviewQrCodeViewModel>() {
    private val previewViewModel by viewModels<AppPreviewQrCodeViewModel>()

    override fun getViewModel() = previewViewModel

    /**
     * Wraps the default factory with ViewModelFactoryHelper, which is what the viewModels delegate
     * above uses to build the view model.
     */
    override fun getDefaultViewModelProviderFactory() = ViewModelFactoryHelper.create(this, super.getDefaultViewModelProviderFactory())

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) = ScreenBinding.inflate(inflater, container, R.layout.fragment_status)

    /**
     * Requested again on every new view; the result arrives through showState.
     */
    override fun setupViews() = previewViewModel.loadPreview()

    /**
     * binding is non-null from onCreateView to onDestroyView, which covers every state delivered
     * in the view's lifecycle scope. A null state empties the text.
     */
    override fun showState(state: Any?) {
        (binding!!.root as TextView).text = state as String?
    }
}
