/*
 * Profile binding whose only bound work is styling: when bit 1 is set, executeBindings gives the
 * header and body layouts their setStyle look from colour resources. dirtyFlags links the three
 * overrides: invalidateAll sets bit 1 and requests a rebind, executeBindings takes and clears the
 * bits under the lock, and hasPendingBindings reports any bit left. The static table maps eight
 * layout view ids to slots 2 to 9.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.elmerio.views.widgets.ElmerioTextView;

import adapters.BindingAdapters;

public final class FragmentProfileDetailBinding extends FragmentProfileBinding {


    public static final SparseIntArray sViewsWithIds;

    public long dirtyFlags;

    public FragmentProfileDetailBinding(Object bindingComponent, View root, ImageView imageView, ConstraintLayout headerLayout, ConstraintLayout bodyLayout, RecyclerView recyclerView, View divider, ElmerioTextView titleText, ElmerioTextView subtitleText, ElmerioTextView priceText, ElmerioTextView actionText) {
        super(bindingComponent, root, imageView, headerLayout, bodyLayout, recyclerView, divider, titleText, subtitleText, priceText, actionText);
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131362763, 2);
        sparseIntArray.put(2131363362, 3);
        sparseIntArray.put(2131362096, 4);
        sparseIntArray.put(2131363877, 5);
        sparseIntArray.put(2131363876, 6);
        sparseIntArray.put(2131363417, 7);
        sparseIntArray.put(2131363857, 8);
        sparseIntArray.put(2131363856, 9);
    }

    @Override
    public final void executeBindings() {
        long flags;
        // Take and clear in one locked step, so a request made while the pass runs is kept for the
        // next pass.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Within this class bit 1 is written only by invalidateAll, so every requested pass
        // reapplies both styles in full.
        if ((flags & 1L) != 0) {
            BindingAdapters.setStyle(this.headerLayout, getColorFromResource(this.headerLayout, 2131099824), 1.5F, getColorFromResource(this.headerLayout, 2131099821), 8.0F, 0.0F, 0.0F, 0.0F, 0.0F);
            // The body call passes 0.0F and 0 where the header call passes 1.5F and a second
            // colour; both use 8.0F, so only those two arguments tell the two looks apart.
            BindingAdapters.setStyle(this.bodyLayout, getColorFromResource(this.bodyLayout, 2131100947), 0.0F, 0, 8.0F, 0.0F, 0.0F, 0.0F, 0.0F);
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
