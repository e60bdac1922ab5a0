/*
 * Forwards a prize tap to handlePrizeClick with the fragment's connection state and its
 * exchangePts, doParentAction and doMainAction as callbacks, so that helper decides which of these
 * actions runs.
 */
package loyalty

import utils.handlePrizeClick
import com.elmerio.features.store.loyaltyProgram.LoyaltyProgramFragment
import com.elmerio.models.LoyaltyProgram
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

class PrizeClickHandler(@JvmField val fragment: LoyaltyProgramFragment) :
    Lambda<Unit>(1), Function1<LoyaltyProgram.PrizeItem, Unit> {
    override fun invoke(prize: LoyaltyProgram.PrizeItem) {
        prize.handlePrizeClick(
            fragment.connectionState,
            fragment::exchangePts,
            fragment::doParentAction,
            fragment::doMainAction
        )
    }
}
