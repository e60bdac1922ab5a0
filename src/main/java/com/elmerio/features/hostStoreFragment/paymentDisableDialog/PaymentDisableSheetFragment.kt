package com.elmerio.features.hostStoreFragment.paymentDisableDialog

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** The sheet telling that online payment is disabled; its button dismisses it. */
class PaymentDisableSheetFragment : BottomSheetDialogFragment()
