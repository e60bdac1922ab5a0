package com.elmerio.features.hostStoreFragment.branches

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import bindings.textList
import com.elmerio.models.StoreScope
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** The branches where a product is available ("scopes"); cancelable as the arguments say. */
class BranchesSheetFragment : BottomSheetDialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // requireArguments throws when the sheet has no arguments. A missing "cancelable" key
        // leaves the sheet cancelable.
        isCancelable = requireArguments().getBoolean("cancelable", true)
        // Anything other than a list gives an empty sheet.
        val scopes = requireArguments().getSerializable("scopes") as? List<*> ?: emptyList<Any>()
        // An item that is not a StoreScope, or a scope with no name, is shown by its toString.
        return textList(inflater.context, scopes.map { (it as? StoreScope)?.name ?: it.toString() })
    }
}
