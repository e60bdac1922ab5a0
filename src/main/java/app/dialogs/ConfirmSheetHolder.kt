package app.dialogs

import android.view.View
import app.views.ClickListener

/** A sheet that asks to confirm. */
class ConfirmSheetHolder(confirmButton: View) {
    /**
     * Can be set after construction; the button's listener gets this holder (kind 25), not this
     * value.
     */
    var onConfirm: (() -> Unit)? = null

    init { confirmButton.setOnClickListener(ClickListener(this, 25)) }
}
