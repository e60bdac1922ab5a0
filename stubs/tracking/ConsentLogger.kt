// Stand-in for the consent-logging service: keeps whether consent is granted and the events
// logged to it.
package tracking

class ConsentLogger(var isGranted: Boolean = false) : AnalyticsLogger {
    val events = mutableListOf<Pair<AnalyticsEventType, Map<String, String>>>()

    override fun logEvent(type: AnalyticsEventType, values: Map<String, String>) {
        events += type to values
    }
}
