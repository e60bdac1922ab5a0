/*
 * Header item binding that keeps no views and binds no data: the constructor maps two slots from
 * the root, clears the tag of slot 0 and requests a first pass, whose only effect is resetting
 * dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import databinding.ViewDataBinding;

public final class ItemHeaderBinding extends BaseHeaderBinding {


    public static final SparseIntArray sViewsWithIds;

    public long dirtyFlags;

    public ItemHeaderBinding(final View root) {
        this(root, ViewDataBinding.mapBindings(root, 2, null, sViewsWithIds));
    }

    // Receives the views mapped once from the layout before the base constructor runs.
    private ItemHeaderBinding(final View root, final Object[] bindings) {
        // Only root, 0 and a null component go to the base; the mapped array is read just for slot
        // 0.
        super(root, 0, null);
        ((ConstraintLayout) bindings[0]).setTag(null);

        // Every bit set, so hasPendingBindings is true until the first pass; invalidateAll below
        // then writes 1.
        this.dirtyFlags = -1L;

        setRootTag(root);
        invalidateAll();
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131363810, 1);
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
