package com.elmerio.features.store.productDetails.subControllers.sizeGuide

import com.elmerio.bases.SheetFragment

/** The product's size guide. */
class SizeGuideSheetFragment : SheetFragment()
