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
import com.elmerio.features.menuTheme.branches.BranchesFragment
import galleTra.HostBranchClickAction
import branches.BranchesAction

/** The restaurant's branches host screen: its contact button opens the contact sheet, its branches button the branches list. */
class HostBranchesFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = LinearLayout(inflater.context).apply {
        orientation = LinearLayout.VERTICAL
        // The contact button takes mode 0 and the branches button mode 1, in this order from the
        // top.
        for ((text, mode) in listOf(R.string.contact_us to 0, R.string.branches to 1))
            // The click is handed to HostBranchClickAction with the button's mode.
            addView(TextView(context).apply { setText(text); setOnClickListener(HostBranchClickAction(this@HostBranchesFragment, mode)::invoke) })
    }

    fun handleAction(action: Action) {
        // The list replaces this fragment in its own container (id) and goes on the back stack, so
        // back returns here.
        if (action is BranchesAction) parentFragmentManager.beginTransaction().replace(id, BranchesFragment()).addToBackStack(null).commit()
    }
}
