/*
 * Abstract holder of a tabbed list screen's views: an empty-state view, a guideline, the root
 * layout, two recycler views (list and grid), a swipe-to-refresh container, a tab layout, a
 * divider and a toolbar, each final and stored by the constructor. The languageWords field is its
 * one mutable member, which subclasses read while binding.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.elmerio.models.LanguageWords;
import com.elmerio.views.CustomToolbarView;
import com.elmerio.views.NewEmptyStateView;
import com.elmerio.views.widgets.ElmerioSwipeToRefreshLayout;

import databinding.ViewDataBinding;

public abstract class FragmentTabsBinding extends ViewDataBinding {
    public static final int defaultValue = 0;

    public final NewEmptyStateView emptyStateView;

    public final View divider;

    public final Guideline guideline;


    public final RecyclerView gridRecyclerView;

    public final RecyclerView recyclerView;

    /**
     * Left null by the constructor; binding code that reads it must allow for null, as
     * FragmentTabsContentBinding does with its chain of null checks.
     */
    public LanguageWords languageWords;
    public final ConstraintLayout rootLayout;
    public final ElmerioSwipeToRefreshLayout swipeRefreshLayout;
    public final TabLayout tabLayout;
    public final CustomToolbarView toolbarView;

    /**
     * The views are taken in layout order, which differs from the field order; the two recycler
     * views share a type, so swapping recyclerView and gridRecyclerView still compiles but wires
     * them backwards.
     */
    public FragmentTabsBinding(Object bindingComponent, View root, NewEmptyStateView emptyStateView, Guideline guideline, ConstraintLayout rootLayout, RecyclerView recyclerView, RecyclerView gridRecyclerView, ElmerioSwipeToRefreshLayout swipeRefreshLayout, TabLayout tabLayout, View divider, CustomToolbarView toolbarView) {
        super(root, 0, bindingComponent);
        this.emptyStateView = emptyStateView;
        this.guideline = guideline;
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.gridRecyclerView = gridRecyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.tabLayout = tabLayout;
        this.divider = divider;
        this.toolbarView = toolbarView;
    }
}
