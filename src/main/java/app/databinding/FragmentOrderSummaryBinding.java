/*
 * Abstract holder of an order summary layout's views: one linear container, header and footer
 * constraint layouts and nine text views, all final and stored by the constructor. It also exposes
 * the Tv getters, a second set of names that alias seven of those text views under the countdown
 * section's naming without adding fields. No binding logic lives here; subclasses supply
 * executeBindings and the dirty-state handling.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.elmerio.views.widgets.ElmerioTextView;

import databinding.ViewDataBinding;

public abstract class FragmentOrderSummaryBinding extends ViewDataBinding {
    public static final int defaultValue = 0;
    public final ElmerioTextView discountText;
    public final ConstraintLayout footerLayout;
    public final ConstraintLayout headerLayout;
    public final ElmerioTextView labelText;

    public final LinearLayoutCompat container;

    public final ElmerioTextView noteText;
    public final ElmerioTextView shippingText;
    public final ElmerioTextView subtotalText;
    public final ElmerioTextView taxText;
    public final ElmerioTextView titleText;
    public final ElmerioTextView totalText;
    public final ElmerioTextView valueText;

    // The countdown section's names of the texts, in the layout's order (layout/section_special_counter).
    public ElmerioTextView getTvSecond() { return titleText; }
    /**
     * Like getTvSecond above, each getter returns the field itself, so a change made through
     * getTvDotesMinutes changes valueText; labelText, noteText, the container and the two layouts
     * have no alias.
     */
    public ElmerioTextView getTvDotesMinutes() { return valueText; }
    public ElmerioTextView getTvMinutes() { return subtotalText; }
    public ElmerioTextView getTvDotesHours() { return taxText; }
    public ElmerioTextView getTvHours() { return totalText; }
    public ElmerioTextView getTvDotesDays() { return discountText; }
    public ElmerioTextView getTvDays() { return shippingText; }

    /**
     * Arguments arrive in layout order, container first, which differs from the field declaration
     * order; all nine text parameters share one type, so swapping two of them compiles but stores
     * the wrong view.
     */
    public FragmentOrderSummaryBinding(Object bindingComponent, View root, LinearLayoutCompat container, ConstraintLayout headerLayout, ConstraintLayout footerLayout, ElmerioTextView titleText, ElmerioTextView labelText, ElmerioTextView valueText, ElmerioTextView subtotalText, ElmerioTextView taxText, ElmerioTextView totalText, ElmerioTextView discountText, ElmerioTextView shippingText, ElmerioTextView noteText) {
        super(root, 0, bindingComponent);
        this.container = container;
        this.headerLayout = headerLayout;
        this.footerLayout = footerLayout;
        this.titleText = titleText;
        this.labelText = labelText;
        this.valueText = valueText;
        this.subtotalText = subtotalText;
        this.taxText = taxText;
        this.totalText = totalText;
        this.discountText = discountText;
        this.shippingText = shippingText;
        this.noteText = noteText;
    }
}
