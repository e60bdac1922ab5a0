package components

/** A view whose action runs a while after it is asked for (MultiActionLambda 2 posts it). */
interface DelayedActionHolder {
    fun runDelayedAction()
}

/** Runs the holder's delayed action (kind 0, the only one used). */
class DelayedRunnable(private val holder: DelayedActionHolder, private val kind: Int) : Runnable {
    override fun run() = holder.runDelayedAction()
}
