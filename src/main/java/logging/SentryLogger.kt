package logging

import io.sentry.Sentry
import io.sentry.SentryLevel

/** Reports a handled failure to Sentry at the given level. */
object SentryLogger {
    fun log(level: SentryLevel, throwable: Throwable) {
        // The level is set on a temporary scope, so later events keep their own level.
        Sentry.withScope { scope ->
            scope.level = level
            Sentry.captureException(throwable)
        }
    }
}
