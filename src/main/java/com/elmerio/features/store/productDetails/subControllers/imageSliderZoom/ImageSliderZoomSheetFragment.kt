package com.elmerio.features.store.productDetails.subControllers.imageSliderZoom

import com.elmerio.bases.BaseBottomSheetFragment

class ImageSliderZoomSheetFragment : BaseBottomSheetFragment()
