/*
 * Counter edit binding whose bound work is styling the decrement and increment buttons with the
 * same colour resource whenever bit 1 is set. invalidateAll sets bit 1 and requests a rebind,
 * executeBindings takes and clears the bits under the lock, and hasPendingBindings reports whether
 * any remain. Its static table holds a single view id, for slot 3.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.elmerio.views.widgets.ElmerioCounterEditText;

import adapters.BindingAdapters;

public final class ItemCounterEditBinding extends BaseCounterEditBinding {


    public static final SparseIntArray sViewsWithIds;

    public long dirtyFlags;

    public ItemCounterEditBinding(Object bindingComponent, View root, AppCompatImageView decrementButton, AppCompatImageView incrementButton, ElmerioCounterEditText counterInput, ConstraintLayout rootLayout) {
        super(bindingComponent, root, decrementButton, incrementButton, counterInput, rootLayout);
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131362445, 3);
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Both buttons receive identical setStyle arguments, so they stay alike; the counter input
        // between them is not styled here.
        if ((flags & 1L) != 0) {
            BindingAdapters.setStyle(this.decrementButton, getColorFromResource(this.decrementButton, 2131099821), 0.0F, 0, 8.0F, 0.0F, 0.0F, 0.0F, 0.0F);
            BindingAdapters.setStyle(this.incrementButton, getColorFromResource(this.incrementButton, 2131099821), 0.0F, 0, 8.0F, 0.0F, 0.0F, 0.0F, 0.0F);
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
