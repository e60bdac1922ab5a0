package viewmodels

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.elmerio.App

/** The default view-model factory of an injected fragment: the object graph's view models, else the delegate's. */
object ViewModelFactoryHelper {
    @JvmStatic
    fun create(fragment: Fragment, delegate: ViewModelProvider.Factory): ViewModelProvider.Factory {
        val providers = (fragment.requireContext().applicationContext as App).component.viewModelProviders
        return object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                providers[modelClass.name]?.invoke() as T? ?: delegate.create(modelClass)
        }
    }
}
