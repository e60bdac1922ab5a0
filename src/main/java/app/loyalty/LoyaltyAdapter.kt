/*
 * Feeds a RecyclerView exactly two rows: position 0 is a banner that shows either the member's
 * points or a login prompt, and position 1 is a points-and-prizes block. The host sets
 * loyaltyProgram, visiblePrizeCount and the click callbacks, and each bind reads them and hands
 * the callbacks to the holder; nothing here calls notify, so the host must refresh rows after
 * changing them.
 */
package app.loyalty

import Aa.LoyaltyBannerItemBinding
import Aa.LoyaltyPointsItemBinding
import ui.DeviceUtils
import ui.DimensionUnit
import ui.ExtFun
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.d_2
import com.bumptech.glide.setCornerRadii
import com.elmerio.models.LoyaltyProgram
import h2.e_2
import hc.LoyaltyBannerViewHolder
import hc.LoyaltyPointsViewHolder
import ui.DimenUtils

class LoyaltyAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Read at every bind; while it is null the banner still gets its login callbacks but skips all
     * content, and the second row is left unbound.
     */
    var loyaltyProgram: LoyaltyProgram? = null
    var onPrizeClick: ((prize: Any?) -> Unit)? = null
    var onRedeemClick: ((redeem: Any?) -> Unit)? = null
    var onPointsClick: ((point: Any?) -> Unit)? = null
    var onLinkClick: ((point: Any?) -> Unit)? = null
    var onLoginClick: (() -> Unit)? = null
    var onLoginResult: ((result: Any) -> Unit)? = null
    /**
     * Passed to the points holder as loyaltyPrizesCount on every bind of row 1; stays 0 unless the
     * host sets it.
     */
    var visiblePrizeCount: Int = 0

    override fun getItemId(position: Int): Long {
        // Int.hashCode returns the value itself, so the ids are simply 0 and 1.
        return position.hashCode().toLong()
    }

    override fun getItemViewType(position: Int): Int {
        // View type 0 is the banner and 1 the points block; onCreateViewHolder branches on the
        // same two values.
        return if (position == 0) 0 else 1
    }

    override fun getItemCount() = 2

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 0) {
            LoyaltyBannerViewHolder(
                e_2.W(
                    LayoutInflater.from(parent.context)
                    , 2131558777
                    , parent
                    , false
                    , null
                ) as LoyaltyBannerItemBinding
            )
        } else {
            LoyaltyPointsViewHolder(
                e_2.W(
                    LayoutInflater.from(parent.context)
                    , 2131558783
                    , parent
                    , false
                    , null
                ) as LoyaltyPointsItemBinding
            )
        }
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // Row 0 hands over the login callbacks before the null check on loyaltyProgram, so login
        // works even before a program arrives; a holder of another type is skipped silently.
        if (position == 0) {
            (holder as? LoyaltyBannerViewHolder)?.let { banner ->

                banner.onLoginClick = onLoginClick
                banner.onLoginResult = onLoginResult

                // Null-safe loyaltyProgram
                val program = loyaltyProgram ?: return@let

                banner.binding.apply {
                    items = program

                    loginView.setLanguageWords(banner.languageWords)

                    // Background
                    val bannerColor = DimenUtils.getColor(root, 2131100947)
                    ivBanner.background = ExtFun.createDrawable(
                        0,
                        0,
                        DimenUtils.toPx(12.0f, DimensionUnit.DP),
                        bannerColor,
                        19
                    )

                    // Show login view
                    loginView.loyaltyTitle.visibility = View.VISIBLE
                    loginView.loyaltyMessage.visibility = View.VISIBLE

                    // A tap anywhere on the login view goes through the holder's performLoginClick
                    // rather than invoking onLoginClick directly.
                    DeviceUtils.onClick(loginView) {
                        banner.performLoginClick()
                    }

                    d_2.v(ivBanner, program.image, null, null, 14)
                    val radius = DimenUtils.toPx(8.0f, DimensionUnit.DP)
                    ivBanner.setCornerRadii(radius, radius, radius, radius)

                    // Loaded points decide the layout: with a value of 120, the counter shows
                    // "120" next to the banner image and the login view is hidden; with no value
                    // both are hidden and the login view shows instead.
                    banner.pointsSource.value?.let { points ->
                        val pointsCount = points.points
                        pointsContainer.visibility = View.VISIBLE
                        ivBanner.visibility = View.VISIBLE
                        loginView.visibility = View.GONE
                        pointsTxt.text = pointsCount.toString()
                    } ?: run {
                        pointsContainer.visibility = View.GONE
                        ivBanner.visibility = View.GONE
                        loginView.visibility = View.VISIBLE
                    }


                }
            }
        } else if (position == 1) {
            // Row 1 is not bound when the program is null or has neither points nor prizes, so a
            // recycled holder keeps whatever it showed before.
            if (
                loyaltyProgram?.points.isNullOrEmpty() && loyaltyProgram?.prizes.isNullOrEmpty()
            ) return
            (holder as? LoyaltyPointsViewHolder)?.let { pointsHolder ->
                pointsHolder.onPrizeClick = onPrizeClick
                pointsHolder.onRedeemClick = onRedeemClick
                pointsHolder.onPointsClick = onPointsClick
                pointsHolder.onLinkClick = onLinkClick
                pointsHolder.bind(loyaltyProgram ?: return , loyaltyPrizesCount = visiblePrizeCount)

            }
        }
    }





}
