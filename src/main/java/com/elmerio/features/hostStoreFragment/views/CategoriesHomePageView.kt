package com.elmerio.features.hostStoreFragment.views

import android.content.Context
import android.widget.FrameLayout
import android.widget.TextView
import app.home.events.CategoryTabListener
import com.elmerio.models.Category
import com.elmerio.models.appArchitecture.AppData
import com.google.android.material.tabs.TabLayout

/** The home page's category tabs, painted in the app data's category bar colours. */
class CategoriesHomePageView(context: Context, val appData: AppData) : FrameLayout(context) {
    val tabLayout = TabLayout(context).also { addView(it) }
    var categories: List<Category> = emptyList()
        private set
    var onTabSelected: ((Category, Int) -> Unit)? = null

    fun setData(items: List<Category>) {
        categories = items
        // Listeners are cleared before the tabs are removed, so the removals fire no selection
        // callbacks.
        tabLayout.clearOnTabSelectedListeners()
        tabLayout.removeAllTabs()
        // Added with false, so no tab is selected and nothing opens until the user taps one.
        items.forEach { tabLayout.addTab(tabLayout.newTab().setCustomView(TextView(context).apply { text = it.name }), false) }
        // Added only after every tab exists, so the refill itself triggers no selection.
        tabLayout.addOnTabSelectedListener(CategoryTabListener(this))
    }

    companion object {
        @JvmStatic
        fun applyTabColor(view: CategoriesHomePageView, tab: TabLayout.Tab?, color: Int) {
            (tab?.customView as? TextView)?.setTextColor(color)
        }
    }
}
