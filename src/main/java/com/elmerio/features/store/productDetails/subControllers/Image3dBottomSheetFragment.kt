package com.elmerio.features.store.productDetails.subControllers

import com.elmerio.bases.SheetFragment

class Image3dBottomSheetFragment : SheetFragment()
