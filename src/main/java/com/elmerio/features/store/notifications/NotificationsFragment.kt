package com.elmerio.features.store.notifications

import actions.Action
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ScrollView
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import app.lambda.NotificationsResult
import app.lambda.ProductDetailsLoaded
import bindings.ScreenBinding
import bindings.rowList
import com.elmerio.R
import com.elmerio.bases.BaseFragment
import com.elmerio.bases.showMessage
import messages.ShowErrorEvent
import viewmodels.ViewModelFactoryHelper

/** The user's notifications, or the error of their load; a tap loads the notification's product and opens its details. */
class NotificationsFragment : BaseFragment<ScreenBinding, NotificationsViewModel>() {
    private val notificationsViewModel by viewModels<NotificationsViewModel>()

    override fun getViewModel() = notificationsViewModel

    override fun getDefaultViewModelProviderFactory() = ViewModelFactoryHelper.create(this, super.getDefaultViewModelProviderFactory())

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) = ScreenBinding(ScrollView(inflater.context))

    override fun setupViews() = notificationsViewModel.loadNotifications()

    override fun handleAction(action: Action) {
        when (action) {
            is NotificationsResult -> (binding!!.root as ScrollView).run {
                // Each result replaces the rows instead of adding to them.
                removeAllViews()
                // Null data gives no rows. Otherwise data must be an array of objects that each
                // have "title", or Gson's getters throw.
                addView(rowList(context, action.result.data?.asJsonArray?.map { it.asJsonObject }.orEmpty(), { it.get("title").asString }) {
                    // "product_id" is read at tap time, so a row without it throws only when
                    // tapped.
                    notificationsViewModel.openNotification(it.get("product_id").asLong)
                })
            }
            is ShowErrorEvent -> showMessage(action.error.message)
            is ProductDetailsLoaded -> navigate(R.id.productDetailsFragment19, bundleOf("product_id" to action.productDetails.id))
        }
    }
}
