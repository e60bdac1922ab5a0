package common

import com.elmerio.R
import com.elmerio.domain.responseHandler.ApplicationError
import com.elmerio.features.mainActivity.MainViewModel
import com.google.gson.JsonObject
import comments.ErrorAction

/** Screens reached by name. */
enum class Destination(val id: Int) {
    /**
     * Holds the navigation destination's id for the login screen.
     */
    LOGIN(R.id.loginFragment),
}

/** The startup request's answer becomes the main view model's state (kind 0 is the only kind used). */
class MainViewModelAction(private val vm: MainViewModel, private val kind: Int) : (JsonObject) -> Unit {
    /**
     * kind is never read: every answer goes straight to setState.
     */
    override fun invoke(data: JsonObject) = vm.setState(data)
}

/** A failed startup request is sent to the screen; cont is the block's continuation slot and is not read. */
class MainViewModelSuspendAction(private val vm: MainViewModel, cont: Any?) : suspend (ApplicationError) -> Unit {
    /**
     * The error reaches the screen wrapped in the comments' ErrorAction.
     */
    override suspend fun invoke(error: ApplicationError) = vm.sendEvent(ErrorAction(error))
}
