/*
 * Shows one branch as a card in a RecyclerView: the constructor applies a default rounded, stroked
 * look, and bind then fills the texts and redraws the card for the given branch. The showDetails
 * flag picks between a details mode, showing open status with preparation time or working hours,
 * and a list mode, showing the first address line; it also picks which of the two buttons is
 * visible. Button clicks reach onDetailsClick or onOptionsClick through BranchClickListener, so
 * the owner must set those callbacks for clicks to have any effect.
 */
package branch

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.databinding.BranchItemBinding
import com.elmerio.models.Branch
import com.elmerio.models.LanguageWords
import helpers.WordsHelper
import localization.LanguageWordsLoader
import ui.DimensionUnit
import ui.LayoutParams
import ui.shapeFactory
import ui.color
import ui.dimen
import ui.dpToPx
import ui.layoutParams
import ui.themeColor
import java.util.HashMap

class BranchViewHolder(val binding: BranchItemBinding) : RecyclerView.ViewHolder(binding.root) {

    var branch: Branch? = null
    /**
     * Loaded once when the holder is built, so every later bind reuses the same word set instead
     * of reloading it.
     */
    val languageWords: LanguageWords = LanguageWordsLoader(binding.root.context, 3).load()
    /**
     * Both callbacks are invoked with ?.invoke, so while one is null a click on its button does
     * nothing.
     */
    var onDetailsClick: ((Branch) -> Unit)? = null
    var onOptionsClick: ((Branch) -> Unit)? = null

    init {
        with(binding.root) {
            // This is the unselected look shown before the first bind; bind rewrites both
            // backgrounds on every call.
            layoutParams = layoutParams(LayoutParams.FILL, LayoutParams.WRAP)

            val cartColor = color(2131099879)
            val standardStrokeColor = color(2131099877)
            val strokeWidth = dpToPx(1.5f)

            background = shapeFactory(strokeWidth, standardStrokeColor, dimen(8f, DimensionUnit.DP), cartColor)
        }


        binding.btnDetails.apply {
            // The checkout words are read as a map, so a missing "details" key yields null text
            // and the button shows empty.
            text = (languageWords.pages.checkout as HashMap<*, *>)["details"] as CharSequence?

            background = shapeFactory(radius = dimen(180f, DimensionUnit.DP), bgColor = color(2131099881))
        }

        val root = binding.root
        val circleStrokeColor = root.color(2131099877)
        val circleStrokeWidth = dpToPx(1.0f)
        val circleRadius = dimen(180f, DimensionUnit.DP)
        binding.iconCheck.background =
            shapeFactory(circleStrokeWidth, circleStrokeColor, circleRadius, root.color(2131100947))

    }

    /**
     * Must run on every reuse of the holder, because it also replaces the click listeners and
     * backgrounds left by the previous branch.
     */
    fun bind(data: Branch, showDetails: Boolean) {
        branch = data

        // Exactly one of the two buttons is visible: details in details mode, options otherwise.
        binding.btnDetails.visibility = if (showDetails) View.VISIBLE else View.GONE
        binding.btnOptions.visibility = if (showDetails) View.GONE else View.VISIBLE

        val name = data.name
        // With a null name, tvName keeps whatever text it already had.
        if (name != null) {
            binding.tvName.text = name
        }

        val tvInfo: TextView = binding.tvInfo
        val tvIsOpen = binding.tvIsOpen
        val root = binding.root
        if (showDetails) {
            tvIsOpen.visibility = View.VISIBLE
            // isOpen is nullable, so both null and false take the closed path.
            if (data.isOpen == true) {
                val preparationTime = data.preparationTime
                if (preparationTime != null) {
                    // The word and the time are joined with one space, e.g. word W and time 20
                    // give "W 20".
                    tvInfo.text = "${WordsHelper.word(languageWords, "processing_time")} $preparationTime"
                }
                tvIsOpen.setTextColor(root.color(2131099825))
                tvIsOpen.text = WordsHelper.word(languageWords, "available") as CharSequence?
            } else {
                val closestTime = data.closestTime
                if (closestTime != null) {
                    // The working-time word must be a String and holds ":from" and ":to"
                    // placeholders; for example "Open :from - :to" with from 9 and to 18 becomes
                    // "Open 9 - 18".
                    tvInfo.text = (WordsHelper.word(languageWords, "working_time") as String)
                        .replace(":from", closestTime.from.toString())
                        .replace(":to", closestTime.to.toString())
                }
                tvIsOpen.setTextColor(root.color(2131099682))
                tvIsOpen.text = WordsHelper.word(languageWords, "closed") as CharSequence?
            }
        } else {
            // List mode hides the open status and shows only the first address line, left
            // unchanged if formatted or addressOne is null.
            tvIsOpen.visibility = View.GONE
            val formatted = data.formatted
            if (formatted != null) {
                val addressOne = formatted.addressOne
                if (addressOne != null) {
                    tvInfo.text = addressOne
                }
            }
        }

        // Listeners are rebuilt on each bind so they carry this branch rather than one from an
        // earlier bind of a recycled holder.
        binding.btnDetails.setOnClickListener(BranchClickListener(this, data, 0))
        binding.btnOptions.setOnClickListener(BranchClickListener(this, data, 1))

        // branch was set to data at the top of bind, so this reads data's own selected flag.
        val selected = branch
        val iconCheck = binding.iconCheck
        // Both paths set the card background, the circle background and the icon text, so a
        // recycled holder never keeps the other state's look.
        if (selected != null && selected.isSelected) {
            val cartColor = root.color(2131099879)
            val strokeColor = themeColor
            val strokeWidth = dpToPx(1.5f)
            // Selected cards swap the standard stroke color for themeColor; width, radius and fill
            // stay the same as the unselected card.
            root.background = shapeFactory(strokeWidth, strokeColor, dimen(8f, DimensionUnit.DP), cartColor)
            val circleStrokeColor = root.color(2131099877)
            iconCheck.background =
                shapeFactory(dpToPx(1.0f), circleStrokeColor, dimen(180f, DimensionUnit.DP), themeColor)
            iconCheck.text = "\uea9d"
        } else {
            // Rebuilds exactly the look applied in init, restoring a holder that was previously
            // bound to a selected branch.
            val cartColor = root.color(2131099879)
            val standardStrokeColor = root.color(2131099877)
            val strokeWidth = dpToPx(1.5f)
            root.background = shapeFactory(strokeWidth, standardStrokeColor, dimen(8f, DimensionUnit.DP), cartColor)
            val circleStrokeColor = root.color(2131099877)
            val circleStrokeWidth = dpToPx(1.0f)
            val circleRadius = dimen(180f, DimensionUnit.DP)
            iconCheck.background =
                shapeFactory(circleStrokeWidth, circleStrokeColor, circleRadius, root.color(2131100947))
            iconCheck.text = ""
        }
    }
}
