// Stands in for the analytics services (Firebase Analytics): records each event it is given.
package analytics

import android.content.Context
import android.os.Bundle

object EventLog {
    val events = ArrayList<Pair<String, Bundle>>()

    @JvmStatic
    fun logEvent(context: Context, name: String, params: Bundle) {
        events.add(name to params)
    }
}
