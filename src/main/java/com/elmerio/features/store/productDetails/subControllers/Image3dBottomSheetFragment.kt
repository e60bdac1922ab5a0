package com.elmerio.features.store.productDetails.subControllers

import com.elmerio.bases.BaseBottomSheetFragment

class Image3dBottomSheetFragment : BaseBottomSheetFragment()
