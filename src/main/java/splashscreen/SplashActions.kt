package splashscreen

import actions.Action
import com.elmerio.models.appArchitecture.AppData

/** Shows the error layout with its clear-cache and select-base-URL buttons. */
object ShowErrorLayout : Action

class SplashDataLoaded(val appData: AppData) : Action

class SplashError(val errorType: SplashErrorType) : Action

/** The splash errors; SplashFragment picks each one's screen by ordinal. */
enum class SplashErrorType { NoInternet, UpdateRequired, Maintenance, ServerError, CameraPermission }
