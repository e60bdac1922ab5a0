package com.elmerio.features.store.productDetails.subControllers.customFields

import com.elmerio.bases.SheetFragment

/** The product's custom fields to fill in. */
class CustomFieldsSheetFragment : SheetFragment()
