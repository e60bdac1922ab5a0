package app.loyalty

import app.utils.TextRowAdapter
import com.elmerio.models.LoyaltyProgram

/** The loyalty program's prizes; a tap gives the prize. */
class LoyaltyItemAdapter(val items: List<LoyaltyProgram.PrizeItem>) : TextRowAdapter(3) {
    /**
     * Not called by the adapter itself: taps go through ItemClickListener with kind 3.
     */
    var onItemClick: ((Any?) -> Unit)? = null
    override val rows get() = items
    /**
     * Every row is a PrizeItem, since rows is items.
     */
    override fun label(item: Any?) = (item as LoyaltyProgram.PrizeItem).name
}
