/*
 * Abstract holder for a list screen's views: a root layout, an empty-state view, a recycler view
 * and a swipe-to-refresh container, each stored once by the constructor and fixed after.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.elmerio.models.LanguageWords;
import com.elmerio.views.NewEmptyStateView;
import com.elmerio.views.widgets.ElmerioSwipeToRefreshLayout;

import databinding.ViewDataBinding;

public abstract class FragmentListBinding extends ViewDataBinding {
    public static final int defaultValue = 0;


    public final ConstraintLayout rootLayout;

    public final NewEmptyStateView emptyStateView;

    public final RecyclerView recyclerView;
    /**
     * Unlike the views, this field is mutable and starts null because the constructor never sets
     * it, so any subclass that reads it while binding must allow for null.
     */
    public LanguageWords languageWords;
    public final ElmerioSwipeToRefreshLayout swipeRefreshLayout;

    public FragmentListBinding(final Object bindingComponent, final View root, final NewEmptyStateView emptyStateView, final RecyclerView recyclerView, final ElmerioSwipeToRefreshLayout swipeRefreshLayout, final ConstraintLayout rootLayout) {
        super(root, 0, bindingComponent);

        this.emptyStateView = emptyStateView;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.rootLayout = rootLayout;
    }
}
