/*
 * Product card binding with nothing to bind: executeBindings only clears dirtyFlags, while
 * invalidateAll sets bit 1 and requests a rebind and hasPendingBindings reports whether any bit is
 * set. The constructor passes the image, the card layout, three text views and a price view with
 * an icon straight to the base, and the static table pairs five layout view ids with slots 1 to 5.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.elmerio.views.widgets.ElmerioTextView;
import com.elmerio.views.widgets.ElmerioTextWithIconView;

public final class ItemProductCardBinding extends BaseProductCardBinding {


    public static final SparseIntArray sViewsWithIds;

    public long dirtyFlags;

    public ItemProductCardBinding(Object bindingComponent, View root, ShapeableImageView productImage, ConstraintLayout cardLayout, ElmerioTextView nameText, ElmerioTextWithIconView priceText, ElmerioTextView oldPriceText, ElmerioTextView brandText) {
        super(bindingComponent, root, productImage, cardLayout, nameText, priceText, oldPriceText, brandText);
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131362712, 1);
        sparseIntArray.put(2131363619, 2);
        sparseIntArray.put(2131363863, 3);
        sparseIntArray.put(2131363852, 4);
        sparseIntArray.put(2131363623, 5);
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
            // Writing 1 under the lock makes hasPendingBindings true until the next
            // executeBindings clears it.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }
}
