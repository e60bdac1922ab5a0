/*
 * Keeps category tab colors in step with selection and reports picks to the host view. Unselected
 * tabs get the category bar's unselected color, and selected or reselected tabs get the selected
 * color, with white when the app data has no color. Only a fresh selection invokes the view's
 * onTabSelected callback.
 */
package app.home.events

import android.graphics.Color
import com.elmerio.features.hostStoreFragment.views.CategoriesHomePageView
import com.google.android.material.tabs.TabLayout.OnTabSelectedListener
import com.google.android.material.tabs.TabLayout.Tab

internal class CategoryTabListener(
    private val categoriesView: CategoriesHomePageView
) : OnTabSelectedListener {
    override fun onTabUnselected(tab: Tab?) {
        CategoriesHomePageView.applyTabColor(
            categoriesView,
            tab,
            categoriesView.appData.assistantBar?.categoryBar?.unselectedItemColor ?: Color.WHITE
        )
    }

    override fun onTabReselected(tab: Tab?) {
        CategoriesHomePageView.applyTabColor(
            categoriesView,
            tab,
            categoriesView.appData.assistantBar?.categoryBar?.selectedItemColor ?: Color.WHITE
        )
    }

    override fun onTabSelected(tab: Tab?) {
        CategoriesHomePageView.applyTabColor(
            categoriesView,
            tab,
            categoriesView.appData.assistantBar?.categoryBar?.selectedItemColor ?: Color.WHITE
        )

        categoriesView.onTabSelected?.let { callback ->
            val index = tab?.position ?: 0
            callback(categoriesView.categories[index], index)
        }
    }
}
