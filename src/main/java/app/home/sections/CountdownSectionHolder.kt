/*
 * Holds the countdown section's binding, the language words loaded once at construction for the
 * timer's labels, and the timer currently attached, if any.
 */
package app.home.sections

import androidx.recyclerview.widget.RecyclerView
import com.elmerio.models.LanguageWords
import app.databinding.FragmentOrderSummaryBinding
import localization.LanguageWordsLoader

class CountdownSectionHolder(val binding: FragmentOrderSummaryBinding) : RecyclerView.ViewHolder(binding.root) {
    val languageWords: LanguageWords = LanguageWordsLoader(binding.root.context, 3).load()
    var timer: BannerCountdownTimer? = null
}
