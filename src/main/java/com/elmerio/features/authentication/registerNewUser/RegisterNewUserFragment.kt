package com.elmerio.features.authentication.registerNewUser

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import app.databinding.FragmentRegisterNewUserBinding
import app.views.ClickListener
import callbacks.MultiActionLambda
import com.elmerio.App
import com.elmerio.bases.BaseFragment
import com.elmerio.models.AuthModel
import com.elmerio.models.appArchitecture.AppData
import viewmodels.ViewModelFactoryHelper

/** The register form: names and the contact the user did not sign in with (e-mail after a mobile sign-in, else phone). */
class RegisterNewUserFragment : BaseFragment<FragmentRegisterNewUserBinding, RegisterNewUserViewModel>() {
    /**
     * Named screenViewModel on the JVM so that its getter does not clash with getViewModel().
     */
    @get:JvmName("screenViewModel")
    val viewModel by viewModels<RegisterNewUserViewModel> { ViewModelFactoryHelper.create(this, defaultViewModelProviderFactory) }

    /**
     * Its authType chooses which fields setupViews shows. A change made after the view is set up
     * shows only on the next view.
     */
    var authModel = AuthModel()

    /** The store's app settings (whether the e-mail is required). */
    val settings: AppData.Settings
        get() = (requireContext().applicationContext as App).component.schemaPreferences.getAppData().settings ?: AppData.Settings()

    override fun getViewModel() = viewModel

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) = FragmentRegisterNewUserBinding.inflate(inflater, container)

    override fun setupViews() {
        // Nothing to set up without a view.
        val binding = binding ?: return
        // Only the Mobile tab type shows the e-mail field; every other authType shows the phone
        // field instead.
        val mobile = authModel.authType == AuthModel.TabType.Mobile
        binding.emailView.visibility = if (mobile) View.VISIBLE else View.GONE
        binding.phoneView.visibility = if (mobile) View.GONE else View.VISIBLE
        binding.registerButton.setOnClickListener(ClickListener(this, 24))
        binding.privacyView.setOnClickListener(ClickListener(binding.privacyView, 21))
        // The keyboard's done on the last field presses the register button.
        val done = TextView.OnEditorActionListener { _, _, _ -> MultiActionLambda(binding.registerButton, 29)(null); true }
        // Returning true consumes the event for any editor action, not only done.
        binding.emailView.input.setOnEditorActionListener(done)
        binding.phoneView.numberInput.setOnEditorActionListener(done)
    }
}
