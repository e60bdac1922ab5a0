/*
 * Sets up a full-width profile row once, in the constructor. It pads the root and attaches a
 * MultiItemAdapter with a dispatch click listener to the nested list. It then fills the texts, two
 * of them from the loaded language words.
 */
package bradaDex

import adapter.MultiItemAdapter
import android.graphics.Paint
import app.lambda2.DispatchLambda
import androidx.recyclerview.widget.RecyclerView
import app.databinding.FragmentProfileBinding
import ui.LayoutParams
import settings.StoreContactHolder
import localization.LanguageWordsLoader
import ui.applyPadding
import ui.layoutParams
import ui.dpToPx

class AppVersionViewHolder(
    val binding: FragmentProfileBinding
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Stable ids are switched on here, in the initializer, because RecyclerView rejects that
     * change once the adapter has observers; the init block attaches the adapter only afterwards.
     */
    val adapter = MultiItemAdapter(6).apply { setHasStableIds(true) }

    private val words = LanguageWordsLoader(
        binding.root.context,
        3,
    ).getLanguageWords()

    val appSetting = StoreContactHolder(binding.root.context).getAppSetting()

    /**
     * These callbacks stay null until assigned from outside, and nothing in this class invokes
     * them directly.
     */
    var onFirstAction: Function1<Any?, Unit>? = null
    var onSecondAction: Function1<Any?, Unit>? = null
    var onMenuItemClick: Function1<Any?, Unit>? = null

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

            // A fixed size lets the list skip a full relayout on content changes, and the cache
            // keeps up to eight off-screen rows bound.
            recyclerView.setHasFixedSize(true)
            recyclerView.setItemViewCacheSize(8)
            recyclerView.adapter = adapter
            adapter.clickListener = DispatchLambda(this@AppVersionViewHolder, 29)

            priceText.text = String.format("%s %s", "Sample Store", "5.0.13")
            // A key missing from the map yields null, which leaves the text empty.
            subtitleText.text = words.common.elements["tax_number"]
            titleText.paintFlags = Paint.UNDERLINE_TEXT_FLAG
            actionText.text = words.mobileApp.strings["version"]
        }
    }
}
