/*
 * Abstract holder of a profile layout's views: an image, header and body constraint layouts, a
 * recycler view, a plain divider view and four text views, each final and set once by the
 * constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.elmerio.views.widgets.ElmerioTextView;

import databinding.ViewDataBinding;

public abstract class FragmentProfileBinding extends ViewDataBinding {
    public static final int defaultValue = 0;
    public final ElmerioTextView actionText;
    public final ConstraintLayout bodyLayout;
    public final View divider;
    public final ConstraintLayout headerLayout;
    public final ImageView imageView;
    public final ElmerioTextView priceText;
    public final RecyclerView recyclerView;
    public final ElmerioTextView subtitleText;
    public final ElmerioTextView titleText;

    /**
     * Parameters follow the layout's order, not the field list; the base receives root, 0 and the
     * binding component, and the nine views are stored exactly as given.
     */
    public FragmentProfileBinding(Object bindingComponent, View root, ImageView imageView, ConstraintLayout headerLayout, ConstraintLayout bodyLayout, RecyclerView recyclerView, View divider, ElmerioTextView titleText, ElmerioTextView subtitleText, ElmerioTextView priceText, ElmerioTextView actionText) {
        super(root, 0, bindingComponent);
        this.imageView = imageView;
        this.headerLayout = headerLayout;
        this.bodyLayout = bodyLayout;
        this.recyclerView = recyclerView;
        this.divider = divider;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.actionText = actionText;
    }
}
