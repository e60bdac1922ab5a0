package Aa

import common.getWord
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.databinding.TaggedBinding
import com.elmerio.models.LanguageWords
import com.elmerio.models.LoyaltyProgram
import com.google.android.material.imageview.ShapeableImageView

/** The loyalty banner row (layout/section_header_loyalty). */
class LoyaltyBannerItemBinding(root: View) : TaggedBinding(root, 5) {
    var items: LoyaltyProgram? = null
    /**
     * Slot 0 is the root view, so the banner's own views start at slot 1 and a count of 5 covers
     * slots 0 to 4.
     */
    val ivBanner: ShapeableImageView = view(1)
    val pointsContainer: View = view(2)
    val pointsTxt: TextView = view(3)
    val loginView: LoyaltyLoginView = view(4)
}

/** The loyalty points and prizes row (layout/section_loyalty_points_and_prizes). */
class LoyaltyPointsItemBinding(root: View) : TaggedBinding(root, 1)

/** Asks a guest to log in to see the loyalty points. */
class LoyaltyLoginView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    /**
     * The title is added before the message, so it sits above it once the layout is vertical.
     */
    val loyaltyTitle = TextView(context).also { addView(it) }
    val loyaltyMessage = TextView(context).also { addView(it) }

    init { orientation = VERTICAL }

    fun setLanguageWords(words: LanguageWords) {
        loyaltyTitle.text = words.getWord("loyalty_program")
        loyaltyMessage.text = words.getWord("login_to_see_points")
    }
}
