// Stand-in for com.google.firebase.analytics.FirebaseAnalytics (Firebase's analytics service):
// keeps the events logged, in order.
package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle

class FirebaseAnalytics {
    val events = mutableListOf<Pair<String, Bundle?>>()

    /**
     * Names are not checked here, unlike Firebase.
     */
    fun logEvent(name: String, params: Bundle?) {
        events += name to params
    }

    companion object {
        private val instance = FirebaseAnalytics()

        /** The app's one analytics instance. */
        @JvmStatic
        fun getInstance(context: Context) = instance
    }
}
