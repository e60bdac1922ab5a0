// Stands in for Play app-update's internals (renamed): AppUpdateOptions, AppUpdateInfo, the update
// service and its listener registry, over the real app-update library (FakeAppUpdateManager in tests).
package inappupdate

import android.app.Activity
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.InstallStateUpdatedListener
import java.util.logging.Logger

object UpdateOptions {
    @JvmStatic
    fun of(type: Int): AppUpdateOptions = AppUpdateOptions.defaultOptions(type)
}

/** An update's info, with the manager that gave it. */
class InstallResult(val info: AppUpdateInfo, val manager: AppUpdateManager) {
    val availability: Int get() = info.updateAvailability()

    /** What starts the flow for options, null when the info doesn't allow that update type. */
    fun intentFor(options: AppUpdateOptions): Any? = options.takeIf { info.isUpdateTypeAllowed(it) }
}

class InstallCallback(val manager: AppUpdateManager) {
    val listenerRegistry = ListenerRegistry(manager)

    companion object {
        const val REQUEST_CODE = 500

        @JvmStatic
        fun startUpdateFlow(result: InstallResult, type: Int, activity: Activity): Boolean =
            result.manager.startUpdateFlowForResult(result.info, type, activity, REQUEST_CODE)
    }
}

/** The install-state listeners; updateReceiver hands the manager those added and takes back those removed. */
class ListenerRegistry(private val manager: AppUpdateManager) {
    val logger: Logger = Logger.getLogger("AppUpdateListenerRegistry")
    val listeners = LinkedHashSet<InstallStateUpdatedListener>()
    private val registered = LinkedHashSet<InstallStateUpdatedListener>()

    fun updateReceiver() {
        (registered - listeners).forEach { manager.unregisterListener(it); registered.remove(it) }
        (listeners - registered).forEach { manager.registerListener(it); registered.add(it) }
    }
}
