package com.elmerio.features.hostStoreFragment.paymentDisableDialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.lambda2.DispatchLambda
import bindings.rowList
import com.elmerio.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** The sheet telling that online payment is disabled; its button dismisses it. */
class PaymentDisableSheetFragment : BottomSheetDialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        rowList(inflater.context, listOf(getString(R.string.close)), { it }, DispatchLambda(this, 0)::invoke)
}
