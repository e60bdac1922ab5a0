package com.elmerio.features.authentication.singupSuccessDialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.views.ClickListener
import com.elmerio.R
import com.elmerio.bases.SheetFragment

/** Tells the user the account was made; its button runs [onAction]. */
class SignupSuccessBottomSheetFragment : SheetFragment() {
    /**
     * Not kept when the sheet is recreated; a restored sheet starts with null here.
     */
    var onAction: (() -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(inflater.context).apply { setText(R.string.ok); setOnClickListener(ClickListener(this@SignupSuccessBottomSheetFragment, 26)) }
}
