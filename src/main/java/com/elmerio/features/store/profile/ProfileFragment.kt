package com.elmerio.features.store.profile

import about.StoreAboutList
import actions.Action
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.FragmentProfileDetailBinding
import bindings.ScreenBinding
import bradaDex.AppVersionViewHolder
import bradaDex.LogoutViewHolder
import bradaDex.ProfileHeaderViewHolder
import com.elmerio.App
import com.elmerio.R
import com.elmerio.bases.BaseFragment
import com.elmerio.bases.showMessage
import com.elmerio.models.StoreAbout
import com.elmerio.views.widgets.ElmerioTextView
import databinding.LogoutBinding
import messages.ShowErrorEvent
import ui.DeviceUtils
import viewmodels.ViewModelFactoryHelper

/**
 * The profile: its header (the loyalty entry opens the loyalty program), the app version row with the store's contacts (a tap opens one) and the
 * logout row, which clears the user.
 */
class ProfileFragment : BaseFragment<ScreenBinding, ProfileViewModel>() {
    private val profileViewModel by viewModels<ProfileViewModel>()

    /**
     * Three fixed rows: 0 is the header, 1 the version with contacts, 2 the logout row.
     */
    private val rows = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = 3

        // The position is the view type, so each row gets its own holder.
        override fun getItemViewType(position: Int) = position

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            return when (viewType) {
                0 -> ProfileHeaderViewHolder(inflater.inflate(R.layout.section_profile_header, parent, false)).apply {
                    // Only the "loyalty" entry is handled; other entries do nothing.
                    onMenuItemClick = { if (it == "loyalty") navigate(R.id.loyaltyProgramFragment) }
                }
                1 -> AppVersionViewHolder(versionBinding(parent.context)).apply {
                    // Items must be StoreAbout; a contact without a url does nothing.
                    onMenuItemClick = { contact -> (contact as StoreAbout).url?.let { DeviceUtils.openContact(requireContext(), it) } }
                }
                else -> LogoutViewHolder(DataBindingUtil.inflate<LogoutBinding>(inflater, R.layout.section_logout, parent, false)).apply {
                    // Logout here only clears the user preferences.
                    itemView.setOnClickListener { (requireContext().applicationContext as App).component.userPreferences.clear() }
                }
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // Only the version row takes data; its list is refilled from contacts on every bind.
            if (holder is AppVersionViewHolder) holder.adapter.run { items.clear(); items.addAll(contacts); notifyDataSetChanged() }
        }
    }

    /** The store's contacts, as the last load gave them. */
    private var contacts: List<StoreAbout> = emptyList()

    /** The app version row's views, built in code: its four texts over its row of contacts. */
    private fun versionBinding(context: Context): FragmentProfileDetailBinding {
        // The four texts are added first and the contacts list last.
        val texts = List(4) { ElmerioTextView(context) }
        val contacts = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false) }
        val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL; (texts + contacts).forEach(::addView) }
        // The image, the two constraint layouts and the plain View are created but never added to
        // root.
        return FragmentProfileDetailBinding(null, root, ImageView(context), ConstraintLayout(context), ConstraintLayout(context), contacts, View(context), texts[0], texts[1], texts[2], texts[3])
    }

    override fun getViewModel() = profileViewModel

    /**
     * viewModels() above builds profileViewModel with this factory, which wraps the default one.
     */
    override fun getDefaultViewModelProviderFactory() = ViewModelFactoryHelper.create(this, super.getDefaultViewModelProviderFactory())

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) = ScreenBinding.list(inflater.context, rows)

    /**
     * Contacts reload each time the views are set up.
     */
    override fun setupViews() = profileViewModel.loadContacts()

    /**
     * notifyItemChanged runs inside also, before contacts is assigned. The rebind comes on a later
     * layout pass, so it reads the new list. Other states are ignored.
     */
    override fun showState(state: Any?) {
        // The payload rebinds the version row in place.
        if (state is StoreAboutList) contacts = state.items.also { rows.notifyItemChanged(1, it) }
    }

    override fun handleAction(action: Action) {
        // Only errors are shown; other actions are ignored.
        if (action is ShowErrorEvent) showMessage(action.error.message)
    }
}
