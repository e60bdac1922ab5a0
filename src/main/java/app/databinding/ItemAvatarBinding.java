/*
 * Abstract holder of an avatar item's two views, a shapeable image and a title text, stored once
 * by the constructor after the base receives root, 0 and the binding component.
 */
package app.databinding;

import android.view.View;

import com.google.android.material.imageview.ShapeableImageView;
import com.elmerio.views.widgets.ElmerioTextView;

import databinding.ViewDataBinding;

public abstract class ItemAvatarBinding extends ViewDataBinding {

    public static final int defaultValue = 0;

    public final ShapeableImageView imageView;
    public final ElmerioTextView titleText;

    public ItemAvatarBinding(Object bindingComponent, View root, ShapeableImageView imageView, ElmerioTextView titleText) {
        super(root, 0, bindingComponent);
        this.imageView = imageView;
        this.titleText = titleText;
    }
}
