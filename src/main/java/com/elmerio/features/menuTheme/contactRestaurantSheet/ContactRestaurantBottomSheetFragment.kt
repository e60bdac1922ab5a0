package com.elmerio.features.menuTheme.contactRestaurantSheet

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** The sheet with the restaurant's contact ways. */
class ContactRestaurantBottomSheetFragment : BottomSheetDialogFragment()

/** The restaurant's contact ways (store-about rows) for the sheet. */
class ContactUsRestaurantViewModel : com.elmerio.bases.BaseViewModel()
