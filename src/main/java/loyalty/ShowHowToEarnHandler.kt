/*
 * Opens a bottom sheet that explains how to earn a tapped point, passing the point in the
 * arguments under the key point_item.
 */
package loyalty

import bundles.bundleOf
import com.elmerio.features.store.loyaltyProgram.LoyaltyProgramFragment
import com.elmerio.features.store.loyaltyProgram.subControllers.HowToEarnPointsSheetFragment
import com.elmerio.models.LoyaltyProgram
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

class ShowHowToEarnHandler(@JvmField val fragment: LoyaltyProgramFragment) :
    Lambda<Unit>(1), Function1<LoyaltyProgram.Point, Unit> {
    override fun invoke(point: LoyaltyProgram.Point) {
        val sheet = HowToEarnPointsSheetFragment()
        sheet.arguments = bundleOf("point_item" to point)
        // On dismissal, the fragment's pointSheetListener gets the same point if its onSelected
        // callback is set, and only then is the sheet closed.
        sheet.dismissListener = {
            fragment.pointSheetListener.onSelected?.invoke(point)
            sheet.dismissSheet()
        }
        sheet.show(fragment.childFragmentManager, "HowToEarnPointsSheetFragment")
    }
}
