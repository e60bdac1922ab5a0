package com.elmerio.features.hostStoreFragment.views

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import android.widget.FrameLayout
import androidx.appcompat.widget.LinearLayoutCompat
import app.home.events.AdClickAction
import app.lambdas.DispatchLambda
import com.elmerio.R
import com.elmerio.models.AdModel
import com.google.firebase.analytics.FirebaseAnalytics
import preferences.AdsPreferences
import tracking.AnalyticsEvents

/** The ad banner container: the saved ads, the analytics of their clicks, and what to do when one is clicked or closed. */
class AppAdsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    /**
     * The saved ads are read again on every showAd call.
     */
    val adsShared = AdsPreferences(context)
    var analyticsEvents = AnalyticsEvents(FirebaseAnalytics.getInstance(context))
    var onAdClosed: (() -> Unit)? = null
    var onAdClick: ((AdModel) -> Unit)? = null

    constructor(context: Context, analyticsEvents: AnalyticsEvents) : this(context) {
        this.analyticsEvents = analyticsEvents
    }

    /** Shows the first saved ad for page (or for "all") unless it was closed there: a tap opens it, its close button hides it. */
    fun showAd(page: String) {
        // The first ad listing this page or "all" is chosen. If that ad was closed on this page,
        // nothing is shown, even when a later ad also matches.
        val ad = adsShared.loadAds().firstOrNull { it.pages?.contains("all") == true || it.pages?.contains(page) == true }?.takeIf { it.closeIn?.contains(page) != true } ?: return
        // The click and close handlers below receive this same ad object, with its page set.
        ad.currentPage = page
        val container = LinearLayoutCompat(context)
        container.setOnClickListener { AdClickAction(ad, this)(it) }
        container.addView(Button(context).apply {
            // The id closeIcon lets the close button be found inside the container.
            id = R.id.closeIcon
            setText(R.string.close)
            setOnClickListener { DispatchLambda(this@AppAdsView, ad, container, 18)(it) }
        })
        // Each call adds another container, so calling showAd twice shows the ad twice.
        addView(container)
    }
}
