/*
 * When a wishlist change succeeds, ignores the JSON response and shows a translated confirmation.
 * The translation key depends on whether the item was added or removed.
 */
package productdetails

import com.google.gson.JsonElement
import com.elmerio.features.store.productDetails.ProductDetailsViewModel
import messages.ShowMessageEvent

class WishlistToggleHandler(
    private val addToWishlist: Boolean,
    private val viewModel: ProductDetailsViewModel,
) : (JsonElement) -> Unit {
    override fun invoke(response: JsonElement) {
        // addToWishlist true picks the add_to_wishlist text, and false picks remove_from_wishlist.
        val message = if (addToWishlist) {
            viewModel.translations["add_to_wishlist"].cast<String>()
        } else {
            viewModel.translations["remove_from_wishlist"].cast<String>()
        }
        // The text is sent with sendMessage, not sendEvent.
        viewModel.sendMessage(ShowMessageEvent(message = message))
    }
}
