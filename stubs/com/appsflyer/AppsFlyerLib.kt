// Stand-in for com.appsflyer.AppsFlyerLib (AppsFlyer's analytics SDK and server): keeps the
// events the app logs, in order, and whether the SDK has been stopped.
package com.appsflyer

import android.content.Context

class AppsFlyerLib private constructor() {
    /** The events logged: (name, values). */
    val events = mutableListOf<Pair<String, Map<String, Any>>>()

    var isStopped: Boolean = false

    fun stop(stopped: Boolean, context: Context?) { isStopped = stopped }

    fun logEvent(context: Context, name: String, values: Map<String, Any>) {
        // Recorded even after stop(true), unlike the SDK.
        events += name to HashMap(values)
    }

    companion object {
        private val instance = AppsFlyerLib()

        @JvmStatic
        fun getInstance(): AppsFlyerLib = instance
    }
}
