package app.api

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect

/** The launch block of a request: collects the request's flow (kind 2, the one the callers use). */
class ApiCallWrapper(val request: Any, val kind: Int) : suspend () -> Unit {
    /**
     * Throws ClassCastException when request is not a Flow; every emitted value is dropped.
     */
    override suspend fun invoke() {
        (request as Flow<*>).collect()
    }
}
