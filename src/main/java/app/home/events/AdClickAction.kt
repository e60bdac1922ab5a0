/*
 * Handles a tap on an ad view. When the ad has a type, it reports the click to Firebase Analytics,
 * to AppsFlyer unless that SDK is stopped, and to the analytics logger only when consent is
 * granted. It then always forwards the ad model to the view's onAdClick callback. Ads without a
 * type skip all reporting but still reach the callback.
 */
package app.home.events

import android.os.Bundle
import android.view.View
import com.appsflyer.AppsFlyerLib
import com.elmerio.features.hostStoreFragment.views.AppAdsView
import com.elmerio.models.AdModel
import tracking.AnalyticsEventType
import java.util.HashMap

internal class AdClickAction(
    private val adModel: AdModel,
    private val adsView: AppAdsView
) : (View) -> Unit {
    override fun invoke(view: View) {
        adModel.type?.name?.let { adType ->
            val analytics = adsView.analyticsEvents
            var pageName = adModel.currentPage
            val context = adsView.context

            analytics.firebaseAnalytics.logEvent("click_ad", Bundle().apply {
                putString("click_type", adType)
                // Known page keys are replaced by fixed display strings before being sent as the
                // source. Any other value, including null, passes through unchanged.
                pageName = when (pageName) {
                    "product" -> "تفاصيل الطلب"
                    "cart" -> "السلة"
                    "home" -> "الرئيسية"
                    "category" -> "التصنيفات"
                    else -> pageName
                }
                putString("source", pageName)
            })

            if (!AppsFlyerLib.getInstance().isStopped) {
                val eventValues = HashMap<String, Any>()
                eventValues["af_adrev_ad_type"] = adType
                AppsFlyerLib.getInstance().logEvent(
                    context,
                    "af_ad_click",
                    eventValues
                )
            }

            analytics.consent.takeIf { it.isGranted }?.let {
                it.logEvent(
                    AnalyticsEventType.AdClicked,
                    mapOf("ad-Clicked" to adType)
                )
            }
        }

        adsView.onAdClick?.invoke(adModel)
    }
}
