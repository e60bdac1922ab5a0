package databinding

import Aa.LoyaltyBannerItemBinding
import Aa.LoyaltyPointsItemBinding
import android.view.View
import app.databinding.FragmentNotifyAvailabilityBinding
import app.databinding.FragmentOrderSummaryContentBinding
import com.elmerio.R

/** The app's layouts' bindings by layout id, as data binding's generated mapper gives them. */
object DataBinderMapper {
    /**
     * An unknown layout id gives null.
     */
    fun getDataBinder(view: View, layoutId: Int): ViewDataBinding? = when (layoutId) {
        R.layout.section_header_loyalty -> LoyaltyBannerItemBinding(view)
        R.layout.section_loyalty_points_and_prizes -> LoyaltyPointsItemBinding(view)
        R.layout.section_logout -> LogoutBinding(view)
        // The 13 slots come from the tagged views; slot 0 is never passed, and only slot 12 may be
        // null, so a casted slot whose view changes type throws ClassCastException.
        R.layout.section_special_counter -> ViewDataBinding.mapBindings(view, 13, null, FragmentOrderSummaryContentBinding.sViewsWithIds).let {
            @Suppress("UNCHECKED_CAST")
            FragmentOrderSummaryContentBinding(null, view, it[1] as androidx.appcompat.widget.LinearLayoutCompat, it[2] as androidx.constraintlayout.widget.ConstraintLayout,
                it[3] as androidx.constraintlayout.widget.ConstraintLayout, it[4] as com.elmerio.views.widgets.ElmerioTextView, it[5] as com.elmerio.views.widgets.ElmerioTextView,
                it[6] as com.elmerio.views.widgets.ElmerioTextView, it[7] as com.elmerio.views.widgets.ElmerioTextView, it[8] as com.elmerio.views.widgets.ElmerioTextView,
                it[9] as com.elmerio.views.widgets.ElmerioTextView, it[10] as com.elmerio.views.widgets.ElmerioTextView, it[11] as com.elmerio.views.widgets.ElmerioTextView,
                it[12] as com.elmerio.views.widgets.ElmerioTextView?)
        }
        // The slots are passed out of order (the button is slot 5, the email view slot 3), so they
        // must follow the binding's constructor, not the slot numbers.
        R.layout.fragment_notify_availability -> ViewDataBinding.mapBindings(view, 10, null, FragmentNotifyAvailabilityBinding.sViewsWithIds).let {
            FragmentNotifyAvailabilityBinding(null, view, it[5] as com.elmerio.views.widgets.ElmerioButtonView, it[3] as com.elmerio.views.EmailView,
                it[4] as com.elmerio.views.PhoneNumberView, it[6] as com.elmerio.views.widgets.ElmerioIcons, it[7] as androidx.constraintlayout.widget.ConstraintLayout,
                it[2] as com.elmerio.views.widgets.ElmerioTextView, it[9] as com.elmerio.views.widgets.ElmerioTextView, it[8] as com.elmerio.views.widgets.ElmerioTextView,
                it[1] as com.elmerio.views.widgets.ElmerioTextView)
        }
        R.layout.item_store_contact -> app.databinding.StoreContactBinding(view)
        R.layout.actions_item -> app.databinding.ActionItemBinding(view)
        else -> null
    }
}
