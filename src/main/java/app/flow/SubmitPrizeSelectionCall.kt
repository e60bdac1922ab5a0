package app.flow

import kotlin.coroutines.Continuation

/** The prize-selection request as a suspend block for the request flow. */
class SubmitPrizeSelection(
    private val repository: PrizeSession,
    private val loyaltyPrizeId: Long,
    private val productId: Long?,
    private val continuation: Continuation<*>?,
) : suspend () -> Any? {
    /**
     * Each call sends the selection again; a null productId is passed on as is.
     */
    override suspend fun invoke(): Any? = repository.submitPrizeSelection(loyaltyPrizeId, productId)
}
