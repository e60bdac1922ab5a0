package com.elmerio.features.menuTheme.contactRestaurantSheet

import about.StoreAboutList
import actions.Action
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.about.StoreAboutAdapter
import app.flow.CommentRepository
import app.lambda2.DispatchLambda
import bindings.ScreenBinding
import com.elmerio.bases.BaseBottomSheetFragment
import com.elmerio.bases.showMessage
import messages.ShowErrorEvent
import viewmodels.ViewModelFactoryHelper

/** The sheet with the restaurant's contact ways; a tap opens one; a failed load shows its error. */
class ContactRestaurantBottomSheetFragment : BaseBottomSheetFragment<ScreenBinding, ContactUsRestaurantViewModel>() {
    /**
     * Each call asks the provider again, but for the same fragment it returns the stored instance,
     * so repeated calls reuse one model.
     */
    fun viewModel(): ContactUsRestaurantViewModel =
        ViewModelProvider(this, ViewModelFactoryHelper.create(this, defaultViewModelProviderFactory))[ContactUsRestaurantViewModel::class.java]

    override fun getViewModel() = viewModel()

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        ScreenBinding(RecyclerView(inflater.context).apply { layoutManager = LinearLayoutManager(context) })

    override fun setupViews() = viewModel().loadContacts()

    override fun showState(state: Any?) {
        // States other than StoreAboutList are ignored, and each list sets a new adapter. This
        // throws if a state arrives while binding is null.
        if (state is StoreAboutList) (binding!!.root as RecyclerView).adapter =
            StoreAboutAdapter(state.items).apply { onUrlClick = { DispatchLambda(this@ContactRestaurantBottomSheetFragment, 25)(it) } }
    }

    override fun handleAction(action: Action) {
        // Other actions are ignored here.
        if (action is ShowErrorEvent) showMessage(action.error.message)
    }
}

/** The restaurant's contact ways (store-about rows) for the sheet (and the profile). */
open class ContactUsRestaurantViewModel(private val repository: CommentRepository) : com.elmerio.bases.BaseViewModel() {
    /**
     * A failed load reaches the sheet as a ShowErrorEvent, and handleAction shows it as a message.
     */
    fun loadContacts() = executeRequest(repository.getContacts(), DispatchLambda(this, 26)::invoke) { sendEvent(ShowErrorEvent(it)) }
}
