// Stands in for kotlinx-coroutines' callUndeliveredElementCatchingException (renamed).
package undelivered

object UndeliveredHelper {
    /** Calls fn with element; returns its failure added to prior (or wrapped), or prior when it succeeds. */
    @JvmStatic
    fun callUndelivered(fn: Function1<*, *>?, element: Any?, prior: Throwable?): Throwable? {
        try {
            @Suppress("UNCHECKED_CAST")
            (fn as ((Any?) -> Any?)?)?.invoke(element)
        } catch (e: Throwable) {
            // When wrapping, the library returns an UndeliveredElementException, but this stub
            // returns a plain RuntimeException.
            if (prior != null && prior.cause !== e) prior.addSuppressed(e)
            else return RuntimeException("Exception in undelivered element handler for $element", e)
        }
        return prior
    }
}
