package com.elmerio.features.store.paymentSheetFragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import app.screens.lambdas.MultiActionLambda
import com.elmerio.bases.SheetFragment
import databinding.PaymentSheetBinding

/** The payment sheet: its payment methods refresh by pull. */
class PaymentSheetFragment : SheetFragment() {
    var binding: PaymentSheetBinding? = null
        private set
    /** Whether the payment methods are loading. */
    val loading = MutableLiveData(false)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        PaymentSheetBinding.inflate(inflater, container).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to the view's lifecycle; LiveData hands the current value, false at first, to the
        // new observer.
        loading.observe(viewLifecycleOwner, MultiActionLambda(this, 14)::invoke)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped so the destroyed views are not kept alive by the fragment.
        binding = null
    }
}
