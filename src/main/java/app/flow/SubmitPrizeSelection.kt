/*
 * Submits a prize selection for the current user as a JSON body, adding the product only when one
 * is given.
 */
package app.flow

import com.google.gson.JsonObject

suspend fun PrizeSession.submitPrizeSelection(
    loyaltyPrizeId: Long,
    productId: Long?
): MsgResponse<List<PrizeListDataChild>?>? {

    val userId = userIdProvider.currentUserId()

    val body = JsonObject().apply {
        addProperty("loyalty_prize_id", loyaltyPrizeId)
        // A null productId leaves the key out of the body rather than sending a null value.
        if (productId != null) addProperty("selected_product_id", productId)
    }

    return api.submitSelection(userId, body)
}
