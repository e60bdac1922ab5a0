/*
 * Submits a loyalty prize exchange when invoked: it reads the fragment's view model and product
 * repository, wraps a SubmitPrizeSelection call for the prize id in a RequestFlow, and passes it
 * to the view model's request together with a RequestResultHandler.
 */
package loyalty

import repositories.RequestFlow
import app.flow.SubmitPrizeSelection
import com.elmerio.features.store.loyaltyProgram.LoyaltyProgramFragment
import com.elmerio.models.LoyaltyProgram
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import api.ApiCallWrapper

class ExchangePrizeAction(
    @JvmField val fragment: LoyaltyProgramFragment,
    @JvmField val prizeItem: LoyaltyProgram.PrizeItem) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        val vm = fragment.viewModel
        val id = prizeItem.id
        val repository = vm.productRepository
        val call = SubmitPrizeSelection(repository, id, null, null)
        val request = RequestFlow(null, null, null, 0L, call, null)
        vm.request(
            ApiCallWrapper(request, 2),
            RequestResultHandler(vm, 2)
        )
    }
}
