package com.elmerio.features.menuTheme.branches

import android.content.Intent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.elmerio.App
import common.Destination
import com.elmerio.bases.BaseViewModel
import com.elmerio.models.Branch
import repositories.AddressRepository
import viewmodels.ViewModelFactoryHelper

/** The user's branches; a branch is edited in the branch form. */
class BranchesFragment : Fragment() {
    var selectedBranch: Branch? = null
    val branchFormLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }

    /** Opens the branch form on the selected branch. */
    val branchFormInput: Intent
        get() = Intent(ACTION_BRANCH_FORM).setPackage(requireContext().packageName).putExtra("branch_id", selectedBranch?.id)

    val userShared get() = (requireContext().applicationContext as App).component.userPreferences

    fun navigate(destination: Destination) = findNavController().navigate(destination.id)

    fun viewModel(): BranchesViewModel =
        ViewModelProvider(this, ViewModelFactoryHelper.create(this, defaultViewModelProviderFactory))[BranchesViewModel::class.java]

    companion object {
        const val ACTION_BRANCH_FORM = "com.elmerio.action.BRANCH_FORM"
    }
}

class BranchesViewModel(val addressRepository: AddressRepository) : BaseViewModel()
