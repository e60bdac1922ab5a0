/*
 * Sets up a section header row: a horizontal, fixed-size list backed by a stable-id multi-item
 * adapter, a bold title, and a display-all label whose text and icon are tinted with the primary
 * color. The title and more-click callbacks are optional fields left for callers to set.
 */
package app.home.sections

import adapter.MultiItemAdapter
import android.content.res.ColorStateList
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elmerio.models.LanguageWords
import com.elmerio.models.appArchitecture.enums.FontTypeface
import app.databinding.SectionHeaderBinding
import decorations.SpacingItemDecoration
import ui.DimenUtils
import localization.LanguageWordsLoader
import androidx.core.widget.TextViewCompat
import ui.setFontTypeface

class SectionHeaderHolder(val binding: SectionHeaderBinding) : RecyclerView.ViewHolder(binding.root) {
    val adapter = MultiItemAdapter(3).apply {
        setHasStableIds(true)
    }
    var onTitleClick: ((String) -> Unit)? = null
    var onMoreClick: ((String) -> Unit)? = null

    init {
        // The display-all text comes from the home block of the language words loaded here. A
        // missing key leaves the label without text.
        val words: LanguageWords = LanguageWordsLoader(
            binding.root.context,
            3
        ).load()

        binding.recyclerView.apply {
            adapter = this@SectionHeaderHolder.adapter
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            // The decoration gets 4dp, 4dp, 12dp and 0 as its four spacing values.
            addItemDecoration(
                SpacingItemDecoration(
                    DimenUtils.dpToPx(4f),
                    DimenUtils.dpToPx(4f),
                    DimenUtils.dpToPx(12f), 0
                )
            )
            setHasFixedSize(true)
            setItemViewCacheSize(10)
        }

        binding.tvSectionTitle.setFontTypeface(FontTypeface.BOLD)
        val primary = DimenUtils.primaryColor()
        binding.tvDisplayAll.apply {
            setTextColor(primary)
            text = words.blocks.home["display_all"]
            TextViewCompat.setCompoundDrawableTintList(this, ColorStateList.valueOf(DimenUtils.primaryColor()))
        }
    }
}
