/*
 * Reacts to a tap on a loyalty earning method according to its point type: birthday and email show
 * a message, the four social networks send a PointAction to the parent, and share opens a share
 * sheet with the store link.
 */
package loyalty

import utils.shareText
import com.elmerio.features.store.loyaltyProgram.LoyaltyProgramFragment
import com.elmerio.models.LoyaltyProgram
import common.NoAction
import common.getWord
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import points.PointAction

class PointClickHandler(@JvmField val fragment: LoyaltyProgramFragment) :
    Lambda<Unit>(1), Function1<LoyaltyProgram.Point, Unit> {
    override fun invoke(point: LoyaltyProgram.Point) {
        // Point types that are not listed below reach the else branch and do nothing.
        when (point.type) {
            LoyaltyProgram.PointTypeValue.Birthday -> {
                // Birthday, email and share all need a connection; when offline, each one falls
                // back to doMainAction with NoAction.
                if (fragment.connectionState.isConnected()) fragment.showMessage(2131361959)
                else fragment.doMainAction(NoAction)
            }
            LoyaltyProgram.PointTypeValue.Facebook,
            LoyaltyProgram.PointTypeValue.Twitter,
            LoyaltyProgram.PointTypeValue.Instagram,
            LoyaltyProgram.PointTypeValue.Youtube -> {
                fragment.doParentAction(PointAction(false), false)
            }
            LoyaltyProgram.PointTypeValue.Email -> {
                if (fragment.connectionState.isConnected()) fragment.showMessage(2131361955)
                else fragment.doMainAction(NoAction)
            }
            LoyaltyProgram.PointTypeValue.Share -> {
                if (fragment.connectionState.isConnected()) {
                    // If the fragment has no activity at this moment, the safe call skips sharing
                    // and nothing happens.
                    fragment.activity?.shareText(
                        point.shareStoreUrl.toString(),
                        fragment.languageWords.getWord("share")
                    )
                } else fragment.doMainAction(NoAction)
            }
            else -> {}
        }
    }
}
