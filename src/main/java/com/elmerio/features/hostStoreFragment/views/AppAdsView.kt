package com.elmerio.features.hostStoreFragment.views

import android.content.Context
import android.widget.FrameLayout
import com.elmerio.models.AdModel
import tracking.AnalyticsEvents

/** The home page's ads strip. */
class AppAdsView(context: Context, val analyticsEvents: AnalyticsEvents) : FrameLayout(context) {
    var onAdClick: ((AdModel) -> Unit)? = null
}
