package com.elmerio.features.menuTheme.hostBranches

import actions.Action
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.elmerio.R
import galleTra.HostBranchClickAction
import branches.BranchesAction

/** The restaurant's branches host screen. */
class HostBranchesFragment : Fragment() {
    /** How many times the branches list was asked for. */
    var branchesRequests = 0
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = LinearLayout(inflater.context).apply {
        orientation = LinearLayout.VERTICAL
        for ((text, mode) in listOf(R.string.contact_us to 0, R.string.branches to 1))
            addView(TextView(context).apply { setText(text); setOnClickListener(HostBranchClickAction(this@HostBranchesFragment, mode)::invoke) })
    }

    fun handleAction(action: Action) {
        if (action is BranchesAction) branchesRequests++
    }
}
