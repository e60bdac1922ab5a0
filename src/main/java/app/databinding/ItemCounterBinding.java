/*
 * Counter item binding built straight from an inflated root: the views are mapped into two slots
 * with a one-entry id table, slot 1 goes to the base as its text view, and the root's tag is
 * cleared. There is no data to bind, so executeBindings only clears dirtyFlags, while
 * invalidateAll and hasPendingBindings just track whether a pass is owed.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elmerio.views.widgets.ElmerioTextView;

import databinding.ViewDataBinding;

public final class ItemCounterBinding extends BaseItemCounterBinding {


    public static final SparseIntArray sViewsWithIds;

    public long dirtyFlags;

    public ItemCounterBinding(View root) {
        this(root, ViewDataBinding.mapBindings(root, 2, null, sViewsWithIds));
    }

    // Receives the views mapped once from the layout before the base constructor runs.
    private ItemCounterBinding(View root, Object[] bindings) {
        super(null, root, (ElmerioTextView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Every bit is set first, then invalidateAll below replaces the value with 1.
        this.dirtyFlags = -1L;
        setRootTag(root);
        invalidateAll();
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131363743, 1);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }
}
