package hc

import Aa.LoyaltyBannerItemBinding
import Aa.LoyaltyPointsItemBinding
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import com.elmerio.App
import com.elmerio.models.LanguageWords
import com.elmerio.models.LoyaltyProgram
import localization.LanguageWordsLoader
import preferences.UserPreferences

/** The loyalty banner: the user's points, or a login prompt for a guest. */
class LoyaltyBannerViewHolder(val binding: LoyaltyBannerItemBinding) : RecyclerView.ViewHolder(binding.root) {
    val languageWords: LanguageWords = LanguageWordsLoader(binding.root.context, 3).load()
    var onLoginClick: (() -> Unit)? = null
    var onLoginResult: ((Any) -> Unit)? = null

    /** The signed-in user's points; null for a guest. */
    val pointsSource: LiveData<UserPreferences.Points?> =
        (binding.root.context.applicationContext as App).component.userPreferences.loyaltyPoints

    fun performLoginClick() {
        onLoginClick?.invoke()
    }
}

/** The ways to earn points and the first prizes of the loyalty program. */
class LoyaltyPointsViewHolder(val binding: LoyaltyPointsItemBinding) : RecyclerView.ViewHolder(binding.root) {
    var onPrizeClick: ((Any?) -> Unit)? = null
    var onRedeemClick: ((Any?) -> Unit)? = null
    var onPointsClick: ((Any?) -> Unit)? = null
    var onLinkClick: ((Any?) -> Unit)? = null

    /** Lists each point (a tap gives the point to onPointsClick, or to onLinkClick when it has a link) and the first loyaltyPrizesCount prizes (tap: onPrizeClick; its redeem button: onRedeemClick). */
    fun bind(program: LoyaltyProgram, loyaltyPrizesCount: Int) {
        val list = binding.root as ViewGroup
        list.removeAllViews()
        program.points.orEmpty().forEach { point ->
            list.addView(TextView(list.context).apply {
                text = point.type?.name
                setOnClickListener { (if (point.shareStoreUrl != null) onLinkClick else onPointsClick)?.invoke(point) }
            })
        }
        program.prizes.orEmpty().take(loyaltyPrizesCount).forEach { prize ->
            list.addView(LinearLayout(list.context).apply {
                addView(TextView(context).apply { text = prize.name })
                addView(TextView(context).apply { text = "${prize.costPoints}"; setOnClickListener { onRedeemClick?.invoke(prize) } })
                setOnClickListener { onPrizeClick?.invoke(prize) }
            })
        }
    }
}
