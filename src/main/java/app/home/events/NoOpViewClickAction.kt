/*
 * A click handler that ignores the view and does nothing when invoked.
 */
package app.home.events

import android.view.View

internal object NoOpViewClickAction : (View) -> Unit {
    override fun invoke(view: View) = Unit
}
