package com.elmerio.features.splash

import actions.NavigateAction
import app.screens.lambdas.MultiActionLambda
import com.elmerio.R
import com.elmerio.bases.BaseViewModel
import kotlinx.coroutines.flow.onEach
import preferences.CurrencyProvider
import repositories.SchemaRepository
import splashscreen.SplashError
import splashscreen.SplashErrorType

class SplashViewModel(val repository: SchemaRepository, val currencyProvider: CurrencyProvider) : BaseViewModel() {
    /** Whether the splash animation has started playing. */
    var startedLottie = false

    /** Loads the app schema from the store (MultiActionLambda 13 keeps it) with the store's words and ads, then leaves for the home; a failure becomes the SplashError that the screen shows. */
    fun proceed() {
        // loadStoreData runs for each emitted schema before the success callback gets it, and the
        // success path then navigates to home.
        fetchData(repository.getSchema().onEach { repository.loadStoreData(it) }, { MultiActionLambda(this, 13)(it); sendEvent(NavigateAction(R.id.action_splash_to_home)) }) { error ->
            sendEvent(SplashError(when {
                error.isNetworkError -> SplashErrorType.NoInternet
                // Network errors are checked first. A 503 counts as Maintenance only when the
                // error is not a network error, and any other code is ServerError.
                error.code == 503 -> SplashErrorType.Maintenance
                else -> SplashErrorType.ServerError
            }))
        }
    }
}
