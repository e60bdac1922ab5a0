package com.elmerio.views

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.LinearLayout

/** The product's options; a colour option keeps the colour picked for it. */
class ProductOptionsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    /**
     * Keyed by option id; a null id is a valid HashMap key, so every option without an id shares
     * one entry.
     */
    val selectedColors = HashMap<Long?, Int>()

    fun selectColor(hex: String, optionId: Long?) {
        // Color.parseColor throws IllegalArgumentException on a string it cannot parse, such as
        // one without a leading '#'.
        selectedColors[optionId] = Color.parseColor(hex)
    }
}
