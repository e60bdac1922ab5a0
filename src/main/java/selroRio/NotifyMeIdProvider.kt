package selroRio

import com.elmerio.features.store.notifyMe.NotifyMeSheetFragment

/**
 * Reads the option id (mode 0) or the product id (any other mode) from the fragment arguments.
 */
class NotifyMeIdProvider(
    private val fragment: NotifyMeSheetFragment,
    private val mode: Int,
) : Function0<Long> {
    override fun invoke(): Long = when (mode) {
        // Bundle.getLong returns 0 for an absent key, so 0 means either no arguments or no stored
        // id.
        0 -> fragment.arguments?.getLong("option_id") ?: 0L
        else -> fragment.arguments?.getLong("product_id") ?: 0L
    }
}
