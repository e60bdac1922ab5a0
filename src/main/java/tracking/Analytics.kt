package tracking

import com.google.firebase.analytics.FirebaseAnalytics

enum class AnalyticsEventType { AdClicked }

/** A logger of the app's analytics events. */
interface AnalyticsLogger {
    fun logEvent(type: AnalyticsEventType, values: Map<String, String>)
}

/** The app's analytics: Firebase and the consent-gated logger. */
class AnalyticsEvents(val firebaseAnalytics: FirebaseAnalytics, val consent: ConsentLogger)
