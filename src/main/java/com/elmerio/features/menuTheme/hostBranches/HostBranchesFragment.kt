package com.elmerio.features.menuTheme.hostBranches

import actions.Action
import androidx.fragment.app.Fragment
import branches.BranchesAction

/** The restaurant's branches host screen. */
class HostBranchesFragment : Fragment() {
    /** How many times the branches list was asked for. */
    var branchesRequests = 0
        private set

    fun handleAction(action: Action) {
        if (action is BranchesAction) branchesRequests++
    }
}
