package com.elmerio.features.hostStoreFragment.views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.elmerio.models.AdModel
import com.google.firebase.analytics.FirebaseAnalytics
import preferences.AdsPreferences
import tracking.AnalyticsEvents

/** The ad banner container: the saved ads, the analytics of their clicks, and what to do when one is clicked or closed. */
class AppAdsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    val adsShared = AdsPreferences(context)
    var analyticsEvents = AnalyticsEvents(FirebaseAnalytics.getInstance(context))
    var onAdClosed: (() -> Unit)? = null
    var onAdClick: ((AdModel) -> Unit)? = null

    constructor(context: Context, analyticsEvents: AnalyticsEvents) : this(context) {
        this.analyticsEvents = analyticsEvents
    }
}
