package com.elmerio.views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The comment box; a visitor who is not signed in gets argOnSignClick instead. */
class SendCommentCell @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    var argOnSignClick: (() -> Unit)? = null
}
