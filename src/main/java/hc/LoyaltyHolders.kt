package hc

import Aa.LoyaltyBannerItemBinding
import Aa.LoyaltyPointsItemBinding
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.loyalty.LoyaltyItemAdapter
import com.elmerio.App
import com.elmerio.models.LanguageWords
import com.elmerio.models.LoyaltyProgram
import localization.LanguageWordsLoader
import moreviews.GetMoreView
import preferences.UserPreferences
import rows.ClickableRowView

/** The loyalty banner: the user's points, or a login prompt for a guest. */
class LoyaltyBannerViewHolder(val binding: LoyaltyBannerItemBinding) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Read when the holder is created, from the words held in the app's object graph.
     */
    val languageWords: LanguageWords = LanguageWordsLoader(binding.root.context, 3).load()
    var onLoginClick: (() -> Unit)? = null
    var onLoginResult: ((Any) -> Unit)? = null

    /** The signed-in user's points; null for a guest. */
    val pointsSource: LiveData<UserPreferences.Points?> =
        (binding.root.context.applicationContext as App).component.userPreferences.loyaltyPoints

    /**
     * Does nothing until onLoginClick is set.
     */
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

    /** Lists each point (its row gives it to onPointsClick, its "get more" link to onLinkClick) and the first loyaltyPrizesCount prizes (a tap gives a product prize to onRedeemClick, any other to onPrizeClick). */
    fun bind(program: LoyaltyProgram, loyaltyPrizesCount: Int) {
        // The item's root is the list. It is cleared first, so rebinding a recycled holder does
        // not stack rows.
        val list = binding.root as ViewGroup
        list.removeAllViews()
        // Each point adds two views, its row and then its "+points" link. A null point list adds
        // none.
        program.points.orEmpty().forEach { point ->
            list.addView(ClickableRowView(list.context).apply { text = point.type?.name; onClick = { onPointsClick?.invoke(point) } })
            list.addView(GetMoreView(list.context).apply { text = "+${point.points}"; onGetMoreClick = { onLinkClick?.invoke(point) } })
        }
        // A new nested RecyclerView is added on each bind, after all the point rows.
        list.addView(RecyclerView(list.context).apply {
            layoutManager = LinearLayoutManager(context)
            // take keeps at most loyaltyPrizesCount prizes: 3 of 5 shows 3, and 0 shows none. A
            // negative count throws.
            adapter = LoyaltyItemAdapter(program.prizes.orEmpty().take(loyaltyPrizesCount)).apply {
                // Every reported prize is cast to PrizeItem. A non-null productID routes it to
                // onRedeemClick.
                onItemClick = { prize -> (if ((prize as LoyaltyProgram.PrizeItem).productID != null) onRedeemClick else onPrizeClick)?.invoke(prize) }
            }
        })
    }
}
