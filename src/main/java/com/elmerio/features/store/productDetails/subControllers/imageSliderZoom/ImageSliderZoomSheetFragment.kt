package com.elmerio.features.store.productDetails.subControllers.imageSliderZoom

import com.elmerio.bases.SheetFragment

class ImageSliderZoomSheetFragment : SheetFragment()
