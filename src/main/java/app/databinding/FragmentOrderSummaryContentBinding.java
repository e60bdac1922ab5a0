/*
 * Concrete order summary binding with no data to bind: its executeBindings only clears the dirty
 * bits, so invalidateAll and hasPendingBindings just track whether a pass is owed. The static
 * table pairs eleven layout view ids with slots 1 to 11, and the constructor passes every view
 * straight to the base.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.elmerio.views.widgets.ElmerioTextView;

public final class FragmentOrderSummaryContentBinding extends FragmentOrderSummaryBinding {


    public static final SparseIntArray sViewsWithIds;

    /**
     * Bit 1 means a pass is owed; any nonzero value makes hasPendingBindings true, and each
     * executeBindings resets it to 0.
     */
    public long dirtyFlags;

    public FragmentOrderSummaryContentBinding(Object bindingComponent, View root, LinearLayoutCompat container, ConstraintLayout headerLayout, ConstraintLayout footerLayout, ElmerioTextView titleText, ElmerioTextView labelText, ElmerioTextView valueText, ElmerioTextView subtotalText, ElmerioTextView taxText, ElmerioTextView totalText, ElmerioTextView discountText, ElmerioTextView shippingText, ElmerioTextView noteText) {
        super(bindingComponent, root, container, headerLayout, footerLayout, titleText, labelText, valueText, subtotalText, taxText, totalText, discountText, shippingText, noteText);
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131363863, 1);
        sparseIntArray.put(2131362798, 2);
        sparseIntArray.put(2131362348, 3);
        sparseIntArray.put(2131363738, 4);
        sparseIntArray.put(2131363804, 5);
        sparseIntArray.put(2131363679, 6);
        sparseIntArray.put(2131363729, 7);
        sparseIntArray.put(2131363678, 8);
        sparseIntArray.put(2131363702, 9);
        sparseIntArray.put(2131363677, 10);
        sparseIntArray.put(2131363665, 11);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Nothing here is drawn from data, so clearing the bits under the lock is the whole
            // pass and every view keeps the state the layout gave it.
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
            // Writes 1 under the lock, so hasPendingBindings stays true until the next
            // executeBindings.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }
}
