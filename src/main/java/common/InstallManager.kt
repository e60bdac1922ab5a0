package common

import android.content.Context
import app.lambdas.DispatchLambda
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import inappupdate.InstallCallback
import inappupdate.InstallResult

/** Checks the Play store for an update of the app shown in activity. */
class InstallManager(val activity: Any, val manager: AppUpdateManager = AppUpdateManagerFactory.create(activity as Context)) {
    /**
     * Built on the same manager that checks for updates, so the flow it starts and the check share
     * one manager.
     */
    val callback = InstallCallback(manager)

    /** Asks for the update info; its answer starts the immediate or the flexible update flow. */
    fun checkForUpdate() {
        // it.result throws when the info request failed, so this continued task fails and the
        // success listener never runs.
        val task = manager.appUpdateInfo.continueWith { InstallResult(it.result, manager) }
        // Listens on the continued task, so it receives the InstallResult, not the raw update
        // info.
        task.addOnSuccessListener { DispatchLambda(this, callback, task, 0)(it) }
    }
}
