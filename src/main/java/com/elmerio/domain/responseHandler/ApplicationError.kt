package com.elmerio.domain.responseHandler

import network.ApiException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/** A failed API call: the HTTP code when the server answered, and whether the network was the cause. */
class ApplicationError(val throwable: Throwable) {
    /**
     * Null when the failure is not an ApiException, for example when no response arrived at all.
     */
    val code: Int? get() = (throwable as? ApiException)?.code
    val message: String? get() = throwable.message
    /**
     * True for refused connections, failed host lookups and timeouts; false for anything else.
     */
    val isNetworkError: Boolean
        get() = throwable is ConnectException || throwable is UnknownHostException || throwable is SocketTimeoutException
}
