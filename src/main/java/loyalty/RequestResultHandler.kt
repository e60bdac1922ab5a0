package loyalty

import com.elmerio.features.store.loyaltyProgram.LoyaltyProgramViewModel
import com.google.gson.JsonObject
import messages.ShowMessageEvent

/** Handles a loyalty request's answer: shows its message and reloads the program (kind 2, the prize exchange). */
class RequestResultHandler(private val viewModel: LoyaltyProgramViewModel, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(response: Any?) {
        // A non-object answer, or a missing or JSON-null message, sends a null message. The reload
        // runs in every case.
        viewModel.sendEvent(ShowMessageEvent((response as? JsonObject)?.get("message")?.takeUnless { it.isJsonNull }?.asString))
        viewModel.reload()
    }
}
