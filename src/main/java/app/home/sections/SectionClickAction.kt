/*
 * Routes a section tap by one flag. Product sections send the settings' products and title to
 * onProductsClick, and all other sections send the category id, type and title to onCategoryClick.
 * A null callback makes the tap do nothing.
 */
package app.home.sections

import android.view.View
import com.elmerio.models.HomePageModel

internal class SectionClickAction(
    private val isProductsSection: Boolean,
    private val callbacks: SectionCallbacks,
    private val settings: HomePageModel.Settings
) : (View) -> Unit {
    override fun invoke(view: View) {
        when {
            isProductsSection -> {
                callbacks.onProductsClick?.invoke(
                    settings.products,
                    settings.title
                )
            }

            else -> {
                callbacks.onCategoryClick?.invoke(
                    settings.categoryId,
                    settings.type,
                    settings.title
                )
            }
        }
    }
}
