package viewmodels

import Ad.AppActivityRetainedComponent
import androidx.fragment.app.Fragment
import androidx.lifecycle.SAVED_STATE_REGISTRY_OWNER_KEY
import androidx.lifecycle.VIEW_MODEL_STORE_OWNER_KEY
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.enableSavedStateHandles
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.MutableCreationExtras
import app.viewmodel.ViewModelFactory
import com.elmerio.App
import r4.AppViewModelComponentBuilder

/**
 * The default view-model factory of an injected fragment: app.viewmodel.ViewModelFactory over the
 * object graph, given the fragment as the owner of the view models' saved state.
 */
object ViewModelFactoryHelper {
    @JvmStatic
    fun create(fragment: Fragment, delegate: ViewModelProvider.Factory): ViewModelProvider.Factory {
        // Throws if the fragment is not attached or the application is not App.
        val component = (fragment.requireContext().applicationContext as App).component
        val factory = ViewModelFactory(AppViewModelComponentBuilder(component, AppActivityRetainedComponent(component)))
        return object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
                // Handles are set up only once per fragment; a provider under HANDLES_KEY means
                // they already are, and registering that key twice throws.
                if (fragment.savedStateRegistry.getSavedStateProvider(HANDLES_KEY) == null) fragment.enableSavedStateHandles()
                // Copying keeps the caller's extras, and the fragment becomes both owners, so
                // saved state is scoped to it.
                return factory.create(modelClass, MutableCreationExtras(extras).apply {
                    set(SAVED_STATE_REGISTRY_OWNER_KEY, fragment)
                    set(VIEW_MODEL_STORE_OWNER_KEY, fragment)
                })
            }
        }
    }

    /**
     * The key that enableSavedStateHandles registers its provider under.
     */
    private const val HANDLES_KEY = "androidx.lifecycle.internal.SavedStateHandlesProvider"
}
