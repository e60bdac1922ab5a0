package com.elmerio.features.store.selectCurrency

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** The currency choice; its arguments hold "currency_list". */
class SelectCurrencySheetFragment : BottomSheetDialogFragment()
