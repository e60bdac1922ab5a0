package com.elmerio.views.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView

/** The app's text view. */
open class ElmerioTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs)

/** A text view that draws the store's icon font glyphs. */
class ElmerioIcons @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ElmerioTextView(context, attrs)

/** A text with an icon beside it. */
class ElmerioTextWithIconView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ElmerioTextView(context, attrs)

/** The app's button. */
class ElmerioButtonView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatButton(context, attrs) {
    /** While loading the button is marked busy (activated) and, with disable, takes no taps. */
    fun setLoading(loading: Boolean, disable: Boolean) {
        // Activated gives the busy look even while taps stay enabled.
        isActivated = loading
        // Disabled only when both loading and disable are true, so setLoading(false, any) always
        // re-enables the button, even one disabled elsewhere.
        isEnabled = !(loading && disable)
    }
}

/** The quantity input of a counter. */
class ElmerioCounterEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatEditText(context, attrs)

/** The frame a list is pulled down in to refresh. */
class ElmerioSwipeToRefreshLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)

/** A row of an icon glyph and a title, each in its own colour. */
class ActionView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : android.widget.LinearLayout(context, attrs) {
    val iconView = ElmerioIcons(context).also { addView(it) }
    val titleView = ElmerioTextView(context).also { addView(it) }

    /**
     * Reads back the text the title view shows.
     */
    var title: String?
        get() = titleView.text?.toString()
        set(value) { titleView.text = value }
    var icon: String?
        get() = iconView.text?.toString()
        set(value) { iconView.text = value?.let { ui.DeviceUtils.getIconText(it) } }
    var titleColor: Int
        get() = titleView.currentTextColor
        set(value) = titleView.setTextColor(value)
    var iconColor: Int
        get() = iconView.currentTextColor
        set(value) = iconView.setTextColor(value)
}
