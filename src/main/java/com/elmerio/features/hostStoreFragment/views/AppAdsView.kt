package com.elmerio.features.hostStoreFragment.views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import preferences.AdsPreferences

/** The ad banner container: the saved ads and what to do when one is closed. */
class AppAdsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    val adsShared = AdsPreferences(context)
    var onAdClosed: (() -> Unit)? = null
}
