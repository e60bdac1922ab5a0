/*
 * Binds a scanner layout from its inflated root: the public constructor asks mapBindings for ten
 * slots using the static id table, and the private one passes six of them to the base, keeps the
 * background view, clears tags and requests a first pass. Each pass then styles the background
 * view and the title text from colour resources. dirtyFlags, guarded by this object's lock, links
 * invalidateAll, executeBindings and hasPendingBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioSwipeToRefreshLayout;
import com.elmerio.views.widgets.ElmerioTextView;

import adapters.BindingAdapters;
import databinding.ViewDataBinding;

public final class FragmentScannerBinding extends BaseScannerBinding {


    public static final SparseIntArray sViewsWithIds;

    public final View backgroundView;

    public long dirtyFlags;

    public FragmentScannerBinding(final View root) {
        // Java allows no statement before this(...), so the mapping runs inside the argument; the
        // slot count 10 must cover the highest index read, which is 9.
        this(root, ViewDataBinding.mapBindings(root, 10, null, sViewsWithIds));
    }

    // Receives the views mapped once from the layout before the base constructor runs.
    private FragmentScannerBinding(final View root, final Object[] bindings) {
        // Slots 4, 5, 9, 7, 2 and 6 go to the base in its parameter order; a slot holding a
        // different view type fails its cast here with a ClassCastException.
        super(null, root, (ElmerioIcons) bindings[4], (ElmerioIcons) bindings[5], (PreviewView) bindings[9], (ElmerioSwipeToRefreshLayout) bindings[7], (ElmerioTextView) bindings[2], (ElmerioTextView) bindings[6]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        View view = (View) bindings[1];
        this.backgroundView = view;
        view.setTag(null);
        // titleText is a base field filled by the super call above, so this line must stay after
        // it.
        this.titleText.setTag(null);

        // Every bit is set so a pass is owed from the start; invalidateAll below then overwrites
        // it with 1.
        this.dirtyFlags = -1L;

        setRootTag(root);
        // Comes last, after backgroundView is assigned, because the pass it requests styles
        // backgroundView and titleText.
        invalidateAll();
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131362320, 3);
        sparseIntArray.put(2131362179, 4);
        sparseIntArray.put(2131362203, 5);
        sparseIntArray.put(2131363862, 6);
        sparseIntArray.put(2131363514, 7);
        sparseIntArray.put(2131362885, 8);
        sparseIntArray.put(2131363381, 9);
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        if ((flags & 1L) != 0L) {
            BindingAdapters.setStyle(this.backgroundView, getColorFromResource(this.backgroundView, 2131100942), 0.0F, 0, 8.0F, 0.0F, 0.0F, 0.0F, 0.0F);
            BindingAdapters.setStyle(this.titleText, getColorFromResource(this.titleText, 2131100929), 0.0F, 0, 8.0F, 0.0F, 0.0F, 0.0F, 0.0F);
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
