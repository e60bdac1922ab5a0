package com.elmerio.views

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.elmerio.R
import preferences.UserPreferences

/** The comment box; a visitor who is not signed in gets argOnSignClick instead. */
class SendCommentCell @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    var argOnSignClick: (() -> Unit)? = null
    /** A signed-in user sent the text (with no rating here: null). */
    var argOnSendFeedbackClicked: ((String, Float?) -> Unit)? = null
    val userShared = UserPreferences(context)

    /** Builds the box: a text field and send for a signed-in user, a sign-in button otherwise. */
    fun setup() {
        // Clears the earlier content, so running setup again, for example after signing in, leaves
        // one row instead of two.
        removeAllViews()
        val row = LinearLayout(context).also { addView(it) }
        // The sign-in state is read only here; a later change shows only after setup runs again.
        if (userShared.isLogin()) {
            // Zero width with weight 1 lets the field take whatever room the button leaves in the
            // row.
            val input = EditText(context).also { row.addView(it, LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f)) }
            row.addView(Button(context).apply {
                setText(R.string.send)
                // The text goes out as typed: untrimmed and possibly empty.
                setOnClickListener { argOnSendFeedbackClicked?.invoke(input.text.toString(), null) }
            })
        } else {
            row.addView(Button(context).apply {
                setText(R.string.sign_in)
                setOnClickListener { argOnSignClick?.invoke() }
            })
        }
    }
}
