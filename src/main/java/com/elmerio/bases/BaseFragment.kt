package com.elmerio.bases

import actions.Action
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import comments.ErrorAction
import comments.ToastAction
import kotlinx.coroutines.launch
import java.util.Locale

/** A screen with a view binding and a view model: inflates the binding, sets the views up and acts on the view model's actions. */
abstract class BaseFragment<VB : ViewBinding, VM : BaseViewModel> : Fragment() {
    var binding: VB? = null
        private set

    abstract fun getViewModel(): VM

    /** The screens give their binding under one of two names: inflateBinding or createBinding. */
    open fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): VB = createBinding(inflater, container)

    open fun createBinding(inflater: LayoutInflater, container: ViewGroup?): VB =
        throw NotImplementedError("${javaClass.name} overrides neither inflateBinding nor createBinding")

    open fun setupViews() {}

    open fun setupAdapterListener() {}

    open fun onViewCreatedExtra() {}

    /** Each action of the view model; handleAction and onAction are the same hook under two names. */
    open fun handleAction(action: Action) = onAction(action)

    open fun onAction(action: Action) {}

    suspend fun showErrorAction(action: ErrorAction) = showMessage(action.error.message)

    suspend fun showToastAction(action: ToastAction) = showMessage(action.message)

    fun clearFocusingAndKeyboard() = hideKeyboard()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflateBinding(inflater, container).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setupAdapterListener()
        onViewCreatedExtra()
        viewLifecycleOwner.lifecycleScope.launch { getViewModel().actions.collect { handleAction(it) } }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    fun sendAction(action: Action) = getViewModel().sendEvent(action)

    fun navigate(destId: Int, args: Bundle? = null) = findNavController().navigate(destId, args)

    companion object {
        /** Navigates the fragment's controller by an action or destination id (mask: the callers' unused defaults). */
        @JvmStatic
        fun navigateTo(fragment: Fragment, actionId: Int, args: Bundle?, navOptions: NavOptions?, mask: Int) =
            fragment.findNavController().navigate(actionId, args, navOptions)
    }

    /** Makes the locale the app's own: default locale, resources and layout direction. */
    fun setLocale(locale: Locale) {
        Locale.setDefault(locale)
        val resources = requireActivity().resources
        val configuration = resources.configuration
        configuration.setLocale(locale)
        configuration.setLayoutDirection(locale)
        @Suppress("DEPRECATION")
        resources.updateConfiguration(configuration, resources.displayMetrics)
        requireActivity().window.decorView.layoutDirection = configuration.layoutDirection
    }
}
