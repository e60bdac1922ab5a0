package app.sheets

import android.view.View
import app.views.ClickListener

/** A sheet that shows a result, closed by its done button. */
class ResultSheetHolder(doneButton: View) {
    /**
     * Can be set after construction; the done button's listener gets the holder and kind 11.
     */
    var onDone: (() -> Unit)? = null

    init { doneButton.setOnClickListener(ClickListener(this, 11)) }
}

/** A sheet that shows a status, closed by its done button. */
class StatusSheetHolder(doneButton: View) {
    /**
     * Can be set after construction; the done button's listener gets the holder and kind 12.
     */
    var onDone: (() -> Unit)? = null

    init { doneButton.setOnClickListener(ClickListener(this, 12)) }
}
