package com.elmerio.features.menuTheme.branches

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.branches.BranchAdapter
import app.lambdas.DispatchLambda
import app.lambdas2.SwitchLambda
import com.elmerio.R
import com.elmerio.App
import common.Destination
import com.elmerio.bases.BaseViewModel
import com.elmerio.models.Branch
import repositories.AddressRepository
import viewmodels.ViewModelFactoryHelper

/** The user's branches; a branch is edited in the branch form. */
class BranchesFragment : Fragment() {
    var selectedBranch: Branch? = null
    /** The branches to show, set by the opener. */
    var branches: List<Branch> = emptyList()
    val branchFormLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }

    /** Opens the branch form on the selected branch. */
    val branchFormInput: Intent
        get() = Intent(ACTION_BRANCH_FORM).setPackage(requireContext().packageName).putExtra("branch_id", selectedBranch?.id)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val adapter = BranchAdapter(branches)
        adapter.onSelect = { selectedBranch = it as Branch }
        adapter.onOptionsClick = { branch ->
            val sheet = EditOrRemoverBranchBottomSheetFragment()
            sheet.onAnswer = DispatchLambda(this, branch, sheet, 24)
            sheet.show(childFragmentManager, "EditOrRemoverBranchBottomSheetFragment")
        }
        return LinearLayout(inflater.context).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(context).apply { setText(R.string.add_branch); setOnClickListener { SwitchLambda(this@BranchesFragment, 22)() } })
            addView(RecyclerView(context).apply { layoutManager = LinearLayoutManager(context); this.adapter = adapter })
        }
    }

    val userShared get() = (requireContext().applicationContext as App).component.userPreferences

    fun navigate(destination: Destination) = findNavController().navigate(destination.id)

    fun viewModel(): BranchesViewModel =
        ViewModelProvider(this, ViewModelFactoryHelper.create(this, defaultViewModelProviderFactory))[BranchesViewModel::class.java]

    companion object {
        const val ACTION_BRANCH_FORM = "com.elmerio.action.BRANCH_FORM"
    }
}

class BranchesViewModel(val addressRepository: AddressRepository) : BaseViewModel()
