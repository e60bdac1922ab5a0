package com.elmerio.features.store.productDetails.subControllers

import com.elmerio.bases.SheetFragment

/** The product's installment offers. */
class InstallmentsBottomSheetFragment : SheetFragment()

/** The rest of the product's details. */
class MoreProductDetailsSheetFragment : SheetFragment()

/** Ordering the product at once. */
class QuickOrderSheetFragment : SheetFragment()
