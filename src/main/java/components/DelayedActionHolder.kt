package components

import android.content.Context
import android.widget.FrameLayout
import callbacks.MultiActionLambda

/** A view whose action runs a while after it is asked for (MultiActionLambda 2 posts it). */
interface DelayedActionHolder {
    /**
     * Runs the holder's action at the moment it is called; any delay comes from the caller.
     */
    fun runDelayedAction()
}

/** Runs the holder's delayed action (kind 0, the only one used). */
class DelayedRunnable(private val holder: DelayedActionHolder, private val kind: Int) : Runnable {
    /**
     * kind is never read; run always calls runDelayedAction.
     */
    override fun run() = holder.runDelayedAction()
}

/** A view whose tap runs onAction half a second later (MultiActionLambda 2). */
class DelayedActionView(context: Context) : FrameLayout(context), DelayedActionHolder {
    var onAction: (() -> Unit)? = null

    /**
     * onAction is read only when the delay ends, so a handler set or cleared in the meantime is
     * the one used.
     */
    override fun runDelayedAction() { onAction?.invoke() }

    /**
     * Kind 2 is this view's entry in MultiActionLambda.
     */
    init { setOnClickListener { MultiActionLambda(this, 2)(it) } }
}
