package com.elmerio.features.store.paymentSheetFragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.elmerio.bases.SheetFragment
import databinding.PaymentSheetBinding

/** The payment sheet: its payment methods refresh by pull. */
class PaymentSheetFragment : SheetFragment() {
    var binding: PaymentSheetBinding? = null
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        PaymentSheetBinding.inflate(inflater, container).also { binding = it }.root

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
