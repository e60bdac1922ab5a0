/*
 * Order status item binding that maps its five views from the root with no id table, stores them
 * in its own fields and styles all five from colour resources on each pass. Slot 0 becomes the
 * root layout, slot 1 the icon and slots 2 to 4 the three texts. dirtyFlags, guarded by this
 * object's lock, is set by invalidateAll, taken and cleared by executeBindings and read by
 * hasPendingBindings.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;

import adapters.BindingAdapters;
import databinding.ViewDataBinding;

public final class ItemOrderStatusBinding extends ViewDataBinding {

    public long dirtyFlags;
    public final ConstraintLayout rootLayout;

    public final ElmerioIcons iconView;


    public final ElmerioTextView subtitleText;

    public final ElmerioTextView titleText;

    public final ElmerioTextView valueText;

    public ItemOrderStatusBinding(final View root) {
        this(root, ViewDataBinding.mapBindings(root, 5, null, null));
    }

    // Receives the views mapped once from the layout before the base constructor runs.
    private ItemOrderStatusBinding(final View root, final Object[] bindings) {
        // The base receives no views, so this class fills its own final fields from the array
        // right after.
        super(root, 0, null);
        this.titleText = (ElmerioTextView) bindings[4];
        this.iconView = (ElmerioIcons) bindings[1];
        this.subtitleText = (ElmerioTextView) bindings[3];
        this.valueText = (ElmerioTextView) bindings[2];


        // Set before the fields are finished; nothing reads it before invalidateAll at the end
        // rewrites it to 1.
        this.dirtyFlags = -1L;

        this.rootLayout = (ConstraintLayout) bindings[0];
        // Tags are cleared through the fields, so these calls must stay after every field
        // assignment above.
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.iconView.setTag(null);
        this.subtitleText.setTag(null);
        this.valueText.setTag(null);


        setRootTag(root);
        // Last, so the pass it requests finds every field assigned.
        invalidateAll();
    }


    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        if ((flags & 1L) != 0L) {
            BindingAdapters.setStyle(this.rootLayout, getColorFromResource(this.rootLayout, 2131100947), 0.0F, 0, 8.0F, 0.0F, 0.0F, 0.0F, 0.0F);
            // The three texts and the icon share one colour resource and 100.0F, while the root
            // layout uses another colour and 8.0F; all five calls run only when bit 1 is set.
            BindingAdapters.setStyle(this.titleText, getColorFromResource(this.titleText, 2131099819), 0.0F, 0, 100.0F, 0.0F, 0.0F, 0.0F, 0.0F);
            BindingAdapters.setStyle(this.iconView, getColorFromResource(this.iconView, 2131099819), 0.0F, 0, 100.0F, 0.0F, 0.0F, 0.0F, 0.0F);
            BindingAdapters.setStyle(this.subtitleText, getColorFromResource(this.subtitleText, 2131099819), 0.0F, 0, 100.0F, 0.0F, 0.0F, 0.0F, 0.0F);
            BindingAdapters.setStyle(this.valueText, getColorFromResource(this.valueText, 2131099819), 0.0F, 0, 100.0F, 0.0F, 0.0F, 0.0F, 0.0F);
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
