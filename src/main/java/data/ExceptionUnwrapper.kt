package data

import java.lang.reflect.InvocationTargetException
import java.lang.reflect.UndeclaredThrowableException
import java.util.concurrent.CompletionException
import java.util.concurrent.ExecutionException

/** Finds the real failure inside the exceptions that only wrap another one. */
object ExceptionUnwrapper {
    fun unwrap(e: Throwable): Throwable {
        var current = e
        // Stops at the first exception that is not a wrapper, or at a wrapper with no cause, which
        // is then returned; ExecutionException(CompletionException(IOException)) gives the
        // IOException.
        while ((current is ExecutionException || current is CompletionException ||
                current is InvocationTargetException || current is UndeclaredThrowableException) &&
            current.cause != null && current.cause !== current
        ) current = current.cause!!
        return current
    }
}
