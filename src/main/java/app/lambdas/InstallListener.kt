package app.lambdas

import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.InstallStatus
import inappupdate.InstallCallback
import shared.InstallListenerHolder

/** Follows a flexible update: once downloaded it installs it and stops listening. */
class InstallListener(private val callback: InstallCallback) : InstallStateUpdatedListener {
    override fun onStateUpdate(state: InstallState) {
        // Every other status, such as a download in progress or a failure, is ignored.
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            // The listener stops listening before completeUpdate, so it acts only once.
            callback.manager.unregisterListener(this)
            // The holder is cleared only while it still holds this listener; a newer listener is
            // kept.
            if (InstallListenerHolder.listener === this) InstallListenerHolder.listener = null
            callback.manager.completeUpdate()
        }
    }
}
