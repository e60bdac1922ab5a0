package com.elmerio.features.authentication.singupSuccessDialog

import com.elmerio.bases.SheetFragment

/** Tells the user the account was made; its button runs [onAction]. */
class SignupSuccessBottomSheetFragment : SheetFragment() {
    var onAction: (() -> Unit)? = null
}
