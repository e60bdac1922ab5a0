package app.section

import android.view.View
import app.views.ClickListener

/** A section whose header button runs [onAction]. */
class ExpandableSection(headerButton: View) {
    /**
     * Can be set after construction; the header's listener gets this holder and kind 5.
     */
    var onAction: (() -> Unit)? = null

    init { headerButton.setOnClickListener(ClickListener(this, 5)) }
}
