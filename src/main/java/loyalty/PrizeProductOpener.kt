/*
 * Opens the product linked to a tapped prize.
 */
package loyalty

import com.elmerio.features.store.loyaltyProgram.LoyaltyProgramFragment
import com.elmerio.models.LoyaltyProgram
import com.elmerio.models.Product
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

class PrizeProductOpener(@JvmField val fragment: LoyaltyProgramFragment) :
    Lambda<Unit>(1), Function1<LoyaltyProgram.PrizeItem, Unit> {
    override fun invoke(prize: LoyaltyProgram.PrizeItem) {
        // A prize without a productID still opens a Product, built with id 0.
        fragment.openProduct(Product(prize.productID ?: 0L))
    }
}
