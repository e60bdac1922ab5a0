package com.elmerio.features.splash

import com.elmerio.bases.BaseViewModel
import repositories.SchemaRepository
import splashscreen.SplashError
import splashscreen.SplashErrorType

class SplashViewModel(val repository: SchemaRepository) : BaseViewModel() {
    /** Whether the splash animation has started playing. */
    var startedLottie = false

    /** Loads the app schema from the store; a failure becomes the SplashError that the screen shows. */
    fun proceed() {
        fetchData(repository.getSchema(), { response -> response.data?.let { repository.save(it) } }) { error ->
            sendEvent(SplashError(when {
                error.isNetworkError -> SplashErrorType.NoInternet
                error.code == 503 -> SplashErrorType.Maintenance
                else -> SplashErrorType.ServerError
            }))
        }
    }
}
