package com.elmerio.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import callbacks.MultiActionLambda

/** A tag chip; tapping it runs onTagItemClick. */
class TagView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {
    var onTagItemClick: (() -> Unit)? = null

    /**
     * A new MultiActionLambda is built on every tap; kind 21 is this view's entry in it.
     */
    init { setOnClickListener { MultiActionLambda(this, 21)(it) } }
}
