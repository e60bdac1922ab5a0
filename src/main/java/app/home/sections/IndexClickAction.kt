/*
 * Forwards a clicked index to the grid holder's onIndexClick callback, if one is set.
 */
package app.home.sections

internal class IndexClickAction(
    private val holder: GridRowHolder
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        holder.onIndexClick?.invoke(index)
    }
}
