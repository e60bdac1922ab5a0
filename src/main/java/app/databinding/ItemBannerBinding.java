/*
 * Abstract holder of a banner item's seven views: three plain images, a shapeable avatar image, an
 * icon view, a label text and an overlay view, each final and set once by the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import com.google.android.material.imageview.ShapeableImageView;
import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;

import databinding.ViewDataBinding;

public abstract class ItemBannerBinding extends ViewDataBinding {
    public static final int defaultValue = 0;
    public final ImageView backImage;
    public final ImageView badgeImage;
    public final ImageView closeImage;
    public final ShapeableImageView avatarImage;
    public final ElmerioIcons iconView;
    public final ElmerioTextView labelText;
    public final View overlay;

    /**
     * Parameters follow the layout's order; backImage, closeImage and badgeImage share one type,
     * so their argument order must match the layout or the wrong image is stored without any
     * compile error.
     */
    public ItemBannerBinding(Object bindingComponent, View root, ImageView backImage, ImageView closeImage, View overlay, ShapeableImageView avatarImage, ElmerioIcons iconView, ImageView badgeImage, ElmerioTextView labelText) {
        super(root, 0, bindingComponent);
        this.backImage = backImage;
        this.closeImage = closeImage;
        this.overlay = overlay;
        this.avatarImage = avatarImage;
        this.iconView = iconView;
        this.badgeImage = badgeImage;
        this.labelText = labelText;
    }
}
