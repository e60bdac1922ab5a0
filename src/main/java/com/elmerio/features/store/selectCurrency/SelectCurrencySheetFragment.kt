package com.elmerio.features.store.selectCurrency

import app.lambdas2.SwitchLambda
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** The currency choice; its arguments hold "currency_list". */
class SelectCurrencySheetFragment : BottomSheetDialogFragment() {
    /**
     * Lazy, so it is read on first use rather than at construction, before the arguments may be
     * attached.
     */
    val currencies by lazy(SwitchLambda(this, 17))
}
