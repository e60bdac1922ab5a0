package components

import android.content.Context
import android.widget.FrameLayout
import callbacks.MultiActionLambda

/** A row or view that hands its click to whoever set onClick. */
interface ClickHandlerHolder {
    /**
     * Declared read-only here; an implementer may still make it settable.
     */
    val onClick: (() -> Unit)?
}

/** A row whose tap runs onClick (MultiActionLambda 1). */
class ClickHandlerRow(context: Context) : FrameLayout(context), ClickHandlerHolder {
    /**
     * Settable on the row, so callers can change the handler at any time after construction.
     */
    override var onClick: (() -> Unit)? = null

    /**
     * Kind 1 is this row's entry in MultiActionLambda.
     */
    init { setOnClickListener { MultiActionLambda(this, 1)(it) } }
}
