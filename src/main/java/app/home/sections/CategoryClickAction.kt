/*
 * A click handler that passes the settings' category id, type and title to the holder's
 * onCategoryClick callback, and does nothing while that callback is null.
 */
package app.home.sections

import android.view.View
import com.elmerio.models.HomePageModel

internal class CategoryClickAction(
    private val holder: CategorySectionHolder,
    private val settings: HomePageModel.Settings
) : (View) -> Unit {
    override fun invoke(view: View) {
        holder.onCategoryClick?.invoke(
            settings.categoryId,
            settings.type,
            settings.title
        )
    }
}
