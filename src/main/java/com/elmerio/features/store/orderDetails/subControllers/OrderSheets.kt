package com.elmerio.features.store.orderDetails.subControllers

import com.elmerio.bases.SheetFragment

/** The sheet to cancel an order. */
class CancelOrderSheetFragment : SheetFragment()

/** The sheet of an order product's chosen options. */
class OrderOptionDetailsSheetFragment : SheetFragment()
