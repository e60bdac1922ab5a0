package com.elmerio.features.store.cart.subControllers

import com.elmerio.bases.SheetFragment

/** Asks to remove a product from the cart; confirming runs [onAction]. */
class DeleteCartProductSheetFragment : SheetFragment() {
    var onAction: (() -> Unit)? = null
}

/** Shows a product's special price; its button runs [onAction]. */
class SpecialPriceSheetFragment : SheetFragment() {
    var onAction: (() -> Unit)? = null
}
