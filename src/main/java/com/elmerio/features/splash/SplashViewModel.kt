package com.elmerio.features.splash

import app.screens.lambdas.MultiActionLambda
import com.elmerio.bases.BaseViewModel
import preferences.CurrencyProvider
import repositories.SchemaRepository
import splashscreen.SplashError
import splashscreen.SplashErrorType

class SplashViewModel(val repository: SchemaRepository, val currencyProvider: CurrencyProvider) : BaseViewModel() {
    /** Whether the splash animation has started playing. */
    var startedLottie = false

    /** Loads the app schema from the store (MultiActionLambda 13 keeps it); a failure becomes the SplashError that the screen shows. */
    fun proceed() {
        fetchData(repository.getSchema(), MultiActionLambda(this, 13)) { error ->
            sendEvent(SplashError(when {
                error.isNetworkError -> SplashErrorType.NoInternet
                error.code == 503 -> SplashErrorType.Maintenance
                else -> SplashErrorType.ServerError
            }))
        }
    }
}
