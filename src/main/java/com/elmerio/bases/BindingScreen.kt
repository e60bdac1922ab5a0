package com.elmerio.bases

import actions.Action
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import kotlinx.coroutines.launch

/** The hooks that BaseFragment and BaseBottomSheetFragment share: the binding, the view setup and the view model's actions. */
interface BindingScreen<VB : ViewBinding, VM : BaseViewModel> {
    fun getViewModel(): VM

    /** The screens give their binding under one of two names: inflateBinding or createBinding. */
    fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): VB = createBinding(inflater, container)

    fun createBinding(inflater: LayoutInflater, container: ViewGroup?): VB =
        throw NotImplementedError("${javaClass.name} overrides neither inflateBinding nor createBinding")

    fun setupViews() {}

    fun setupAdapterListener() {}

    fun onViewCreatedExtra() {}

    /** Each action of the view model; handleAction and onAction are the same hook under two names. */
    fun handleAction(action: Action) = onAction(action)

    fun onAction(action: Action) {}

    /** Each state the view model is left in (BaseViewModel.setState). */
    fun showState(state: Any?) {}
}

/** Sets the screen's views up, then acts on its view model's actions and states for as long as its view lives. */
internal fun <F> F.startScreen() where F : Fragment, F : BindingScreen<*, *> {
    // Views are set up before collection starts, so a replayed state finds them ready.
    setupViews()
    setupAdapterListener()
    onViewCreatedExtra()
    // Runs in the view's lifecycle scope: it stops at onDestroyView and starts again with the next
    // view. Actions sent in between wait in the channel.
    viewLifecycleOwner.lifecycleScope.launch { getViewModel().actions.collect { handleAction(it) } }
    // states replays the latest state, so a recreated view shows it at once.
    viewLifecycleOwner.lifecycleScope.launch { getViewModel().states.collect { showState(it) } }
}
