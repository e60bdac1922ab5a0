package com.elmerio.features.hostStoreFragment

import actions.Action
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import bindings.ScreenBinding
import com.elmerio.App
import com.elmerio.R
import com.elmerio.bases.BaseFragment
import com.elmerio.bases.showMessage
import com.elmerio.features.hostStoreFragment.views.AppAdsView
import com.elmerio.features.hostStoreFragment.views.CategoriesHomePageView
import com.elmerio.models.Category
import com.elmerio.models.HomePageModel
import homeadapters.HomeSectionsAdapter
import messages.ShowErrorEvent
import messages.ShowMessageEvent
import viewmodels.ViewModelFactoryHelper

/** The home page: the "home" ad, a tab for each category section, then the sections; a product opens its details, a category its products, a blog article itself. */
class HostStoreFragment : BaseFragment<ScreenBinding, HostStoreViewModel>() {
    private val homeViewModel by viewModels<HostStoreViewModel>()
    /**
     * A product card opens its details under product_id. The cart button always adds the card's
     * id, and its second argument is not read.
     */
    private val sections = HomeSectionsAdapter({ navigate(R.id.productDetailsFragment19, bundleOf("product_id" to it.id)) }, ::openCategory, { id, _ -> homeViewModel.addToCart(id) }) {
        // The article id goes as a Long, or as null when the blog item has none.
        navigate(R.id.blogArticleFragment, bundleOf("article_id" to it.id?.toLong()))
    }
    private lateinit var tabs: CategoriesHomePageView

    override fun getViewModel() = homeViewModel

    override fun getDefaultViewModelProviderFactory() = ViewModelFactoryHelper.create(this, super.getDefaultViewModelProviderFactory())

    /**
     * tabs is assigned here, before any state can reach showState, which reads it.
     */
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) = ScreenBinding(LinearLayout(inflater.context).apply {
        orientation = LinearLayout.VERTICAL
        addView(AppAdsView(context).apply { showAd("home") })
        // Built from the saved app data. showState then refills the tabs from the page's category
        // sections.
        tabs = CategoriesHomePageView(context, (context.applicationContext as App).component.schemaPreferences.getAppData())
        // A category with no id opens nothing.
        tabs.onTabSelected = { category, _ -> category.id?.let(::openCategory) }
        addView(tabs)
        // Height 0 with weight 1 makes the list take the space left under the ad and the tabs.
        addView(RecyclerView(context).apply { layoutManager = LinearLayoutManager(context); adapter = sections }, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
    })

    override fun setupViews() = homeViewModel.loadHome()

    @Suppress("UNCHECKED_CAST")
    override fun showState(state: Any?) {
        // A null state, as before the first load, changes nothing.
        val page = state as List<HomePageModel>? ?: return
        sections.sections = page
        // Only CATEGORY sections become tabs, in page order. A section without settings gives a
        // tab with a null id and name.
        tabs.setData(page.filter { it.kind == HomePageModel.Kind.CATEGORY }.map { Category(it.settings?.categoryId, it.settings?.title) })
    }

    /**
     * Overrides the base routing, so NavigateAction is not handled here and other actions are
     * ignored.
     */
    override fun handleAction(action: Action) {
        when (action) {
            is ShowMessageEvent -> showMessage(action.message)
            is ShowErrorEvent -> showMessage(action.error.message)
        }
    }

    /**
     * The products screen receives category_id as a String, for example 42 becomes "42".
     */
    private fun openCategory(id: Long) = navigate(R.id.productsListRestaurantFragment, bundleOf("category_id" to id.toString()))
}
