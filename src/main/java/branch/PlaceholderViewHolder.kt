/*
 * Draws a placeholder card at full width with an 8dp rounded background whose stroke is then
 * replaced by a dashed one in the theme color, and colors its title with the same theme color.
 */
package branch

import android.graphics.drawable.GradientDrawable
import androidx.recyclerview.widget.RecyclerView
import app.databinding.PlaceholderBinding
import com.elmerio.models.LanguageWords
import localization.LanguageWordsLoader
import ui.DimensionUnit
import ui.LayoutParams
import ui.shapeFactory
import ui.color
import ui.dimen
import ui.layoutParams
import ui.themeColor

class PlaceholderViewHolder(val binding: PlaceholderBinding) : RecyclerView.ViewHolder(binding.root) {

    val languageWords: LanguageWords = LanguageWordsLoader(binding.root.context, 3).load()

    init {
        with(binding.root) {
            layoutParams = layoutParams(LayoutParams.FILL, LayoutParams.WRAP)

            val cartColor = color(2131100947)

            background = shapeFactory(radius = dimen(8f, DimensionUnit.DP), bgColor = cartColor)

            // dashed outline in the theme color
            val gradientDrawable = background as GradientDrawable
            // The cast relies on shapeFactory returning a GradientDrawable; the stroke width 3 and
            // the 15 dash and 10 gap lengths are raw pixels, unlike the dp radius.
            gradientDrawable.setStroke(3, themeColor, 15f, 10f)
            background = gradientDrawable
        }
        binding.tvTitle.setTextColor(themeColor)
    }


}
