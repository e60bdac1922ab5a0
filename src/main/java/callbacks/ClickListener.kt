package callbacks

import android.view.View

/** A holder's row click: calls the holder's click listener with the row's item (kind 12 about row, 13 contact icon). */
class ClickListener(val kind: Int, val listener: Any?, val item: Any) : View.OnClickListener {
    /**
     * The cast is unchecked: a listener that is not (Any) -> Unit throws ClassCastException on
     * tap. A null listener does nothing.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onClick(view: View?) {
        (listener as ((Any) -> Unit)?)?.invoke(item)
    }
}
