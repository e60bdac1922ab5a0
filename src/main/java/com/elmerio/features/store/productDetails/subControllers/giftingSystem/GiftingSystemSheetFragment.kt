package com.elmerio.features.store.productDetails.subControllers.giftingSystem

import com.elmerio.bases.SheetFragment

/** Sending the product as a gift. */
class GiftingSystemSheetFragment : SheetFragment()
