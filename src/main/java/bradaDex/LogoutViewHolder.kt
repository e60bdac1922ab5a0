/*
 * Builds the logout row once, in the constructor. The root spans the parent's width, wraps its
 * height and gets 12, 16, 12 and 0 dp of padding. It then shows the localized logout label.
 */
package bradaDex

import androidx.recyclerview.widget.RecyclerView
import databinding.LogoutBinding
import ui.LayoutParams
import localization.LanguageWordsLoader
import ui.applyPadding
import ui.layoutParams
import ui.dpToPx

class LogoutViewHolder(
    val binding: LogoutBinding
) : RecyclerView.ViewHolder(binding.root) {

    private val words = LanguageWordsLoader(
        binding.root.context,
        3,
    ).getLanguageWords()

    init {
        with(binding) {
            root.layoutParams = layoutParams(
                LayoutParams.FILL,
                LayoutParams.WRAP,
            )
            root.applyPadding(
                dpToPx(12f),
                dpToPx(16f),
                dpToPx(12f),
                0,
            )
            // A missing "logout" key yields null, which shows an empty label.
            logoutText.text = words.blocks.header["logout"]
        }
    }
}
