package com.elmerio.bases

import actions.Action
import actions.NavigateAction
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import comments.ErrorAction
import comments.ToastAction
import java.util.Locale

/** A screen with a view binding and a view model: inflates the binding, sets the views up and acts on the view model's actions. */
abstract class BaseFragment<VB : ViewBinding, VM : BaseViewModel> : Fragment(), BindingScreen<VB, VM> {
    var binding: VB? = null
        private set

    suspend fun showErrorAction(action: ErrorAction) = showMessage(action.error.message)

    suspend fun showToastAction(action: ToastAction) = showMessage(action.message)

    fun clearFocusingAndKeyboard() = hideKeyboard()

    /**
     * The binding is kept from here until onDestroyView, so it is non-null only while the view
     * exists.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflateBinding(inflater, container).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Called after super, so the view exists before it is set up and before collection of
        // actions and states starts.
        startScreen()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment holds no reference to the destroyed view hierarchy; binding
        // stays null until the next onCreateView.
        binding = null
    }

    fun sendAction(action: Action) = getViewModel().sendEvent(action)

    /**
     * With args left at null, the destination opens with no arguments.
     */
    fun navigate(destId: Int, args: Bundle? = null) = findNavController().navigate(destId, args)

    override fun onAction(action: Action) {
        // Only NavigateAction is handled here. Every other action is ignored unless a screen
        // overrides onAction or handleAction.
        if (action is NavigateAction) navigate(action.destId)
    }

    companion object {
        /** Navigates the fragment's controller by an action or destination id (mask: the callers' unused defaults). */
        @JvmStatic
        fun navigateTo(fragment: Fragment, actionId: Int, args: Bundle?, navOptions: NavOptions?, mask: Int) =
            fragment.findNavController().navigate(actionId, args, navOptions)
    }

    /** Makes the locale the app's own: default locale, resources and layout direction. */
    fun setLocale(locale: Locale) {
        // This changes the process-wide default, so locale-dependent formatting anywhere in the
        // app follows the new locale.
        Locale.setDefault(locale)
        val resources = requireActivity().resources
        val configuration = resources.configuration
        configuration.setLocale(locale)
        configuration.setLayoutDirection(locale)
        @Suppress("DEPRECATION")
        resources.updateConfiguration(configuration, resources.displayMetrics)
        // Applies the configuration's direction to the window at once, for example right-to-left
        // for an Arabic locale.
        requireActivity().window.decorView.layoutDirection = configuration.layoutDirection
    }
}
