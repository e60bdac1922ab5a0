package com.elmerio.features.menuTheme.branches

import actions.Action
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.branches.BranchAdapter
import app.flow.cachedFetchFlow
import app.lambdas.DispatchLambda
import app.lambdas2.SwitchLambda
import bindings.ScreenBinding
import branchcallbacks.ErrorCallback
import branchcallbacks.RequestFailed
import com.elmerio.R
import com.elmerio.App
import common.Destination
import com.elmerio.bases.BaseFragment
import com.elmerio.bases.BaseViewModel
import com.elmerio.bases.showMessage
import com.elmerio.models.Branch
import com.elmerio.models.ResponseListModel
import kotlinx.coroutines.flow.flow
import model.CacheType
import repositories.AddressRepository
import viewmodels.ViewModelFactoryHelper

/** The user's branches, as the server lists them; a branch is edited in the branch form or removed from its options sheet. */
class BranchesFragment : BaseFragment<ScreenBinding, BranchesViewModel>() {
    var selectedBranch: Branch? = null
    /** The branches shown, as last loaded. */
    var branches: List<Branch> = emptyList()
    /**
     * Registered at construction, because the activity result API requires registration before the
     * fragment is created. The result is ignored.
     */
    val branchFormLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }

    /** Opens the branch form on the selected branch. */
    val branchFormInput: Intent
        get() = Intent(ACTION_BRANCH_FORM).setPackage(requireContext().packageName).putExtra("branch_id", selectedBranch?.id)

    /**
     * A new provider each call, but it returns the same stored view model for this fragment.
     */
    override fun getViewModel() = viewModel()

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) = ScreenBinding(LinearLayout(inflater.context).apply {
        orientation = LinearLayout.VERTICAL
        addView(TextView(context).apply { setText(R.string.add_branch); setOnClickListener { SwitchLambda(this@BranchesFragment, 22)() } })
        addView(RecyclerView(context).apply { layoutManager = LinearLayoutManager(context) })
    })

    override fun setupViews() = viewModel().loadBranches()

    @Suppress("UNCHECKED_CAST")
    override fun showState(state: Any?) {
        // Any state that is not a list is ignored.
        if (state is List<*>) show(state as List<Branch>)
    }

    override fun handleAction(action: Action) {
        // Only RequestFailed is shown. Overriding this hook bypasses BaseFragment's NavigateAction
        // handling.
        if (action is RequestFailed) showMessage(action.error.message)
    }

    private fun show(list: List<Branch>) {
        branches = list
        // A new adapter for each load, so the whole list is rebuilt.
        val adapter = BranchAdapter(branches)
        // Only the last branch picked is remembered, and it is held as that object.
        adapter.onSelect = { selectedBranch = it as Branch }
        adapter.onOptionsClick = { branch ->
            val sheet = EditOrRemoverBranchBottomSheetFragment()
            sheet.onAnswer = DispatchLambda(this, branch, sheet, 24)
            sheet.show(childFragmentManager, "EditOrRemoverBranchBottomSheetFragment")
        }
        ((binding!!.root as ViewGroup).getChildAt(1) as RecyclerView).adapter = adapter
    }

    val userShared get() = (requireContext().applicationContext as App).component.userPreferences

    /**
     * Navigates to the destination's id with no arguments.
     */
    fun navigate(destination: Destination) = findNavController().navigate(destination.id)

    fun viewModel(): BranchesViewModel =
        ViewModelProvider(this, ViewModelFactoryHelper.create(this, defaultViewModelProviderFactory))[BranchesViewModel::class.java]

    companion object {
        const val ACTION_BRANCH_FORM = "com.elmerio.action.BRANCH_FORM"
    }
}

/** The branches' addresses: listed through the MyAddress cache, again after each delete; a failure goes to the screen as RequestFailed. */
class BranchesViewModel(val addressRepository: AddressRepository) : BaseViewModel() {
    /**
     * Every delete reloads the list; this collection lasts as long as the view model.
     */
    init { collectFlow(addressRepository.deleted) { loadBranches() } }

    /**
     * Reads through the MyAddress cache entry. A null data list shows as an empty list.
     */
    fun loadBranches() = fetchData(flow { cachedFetchFlow<ResponseListModel<Branch>>(addressRepository.cacheStore, null, CacheType.MyAddress, 0L) { addressRepository.getAddresses() } },
        { setState(it.data.orEmpty()) }, ErrorCallback(this, 0))
}
