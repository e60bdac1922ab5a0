/*
 * Passes the settings' title, converted with toString, to the header holder's onTitleClick
 * callback on tap.
 */
package app.home.sections

import android.view.View
import com.elmerio.models.HomePageModel

internal class SectionTitleClickAction(
    private val holder: SectionHeaderHolder,
    private val settings: HomePageModel.Settings
) : (View) -> Unit {
    override fun invoke(view: View) {
        holder.onTitleClick?.invoke(settings.title.toString())
    }
}
