package com.elmerio.views

import android.content.Context
import android.util.AttributeSet
import android.util.Patterns
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.widget.AppCompatEditText
import com.elmerio.models.AuthModel
import app.views.ClickListener
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

/** The e-mail input. */
class EmailView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    val input = EditText(context).also { addView(it) }

    /** What was typed, as the e-mail of an AuthModel. */
    val data get() = AuthModel(email = input.text.toString().trim())

    /**
     * Trims the same way data does, so the address checked is the one that is sent.
     */
    fun isInputValid() = Patterns.EMAIL_ADDRESS.matcher(input.text.toString().trim()).matches()
}

/** The phone number input, with the country chosen for it. */
class PhoneNumberView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    val numberInput = NumberInput(context).also { addView(it) }
    var countryCode: String? = null
    var countryKey: String? = null

    /** The number and country, as an AuthModel's contact. */
    val data get() = AuthModel(mobile = numberInput.text.toString(), countryCode = countryCode, countryKey = countryKey)

    /** A national number: digits only, at most 15 (E.164) and at least 7. */
    class NumberInput(context: Context) : AppCompatEditText(context) {
        // Checks the raw text, so a leading plus or a space fails; the length range is inclusive,
        // so 7 and 15 digits pass and 16 fail.
        fun isValid() = text.toString().let { it.length in 7..15 && it.all(Char::isDigit) }
    }
}

/** The cart's total bar; a tap runs [onTap]. */
class CartTotalView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    var onTap: (() -> Unit)? = null

    /**
     * Kind 18 is this view's entry in ClickListener.
     */
    init { setOnClickListener(ClickListener(this, 18)) }
}

/** A message shown over the screen until dismissed. */
class CustomToast @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    /** A tap closes it at once. */
    init { setOnClickListener(ClickListener(this, 19)) }

    /** Leaves the screen after [millis]. */
    fun dismissAfter(millis: Int) {
        // The parent is looked up only when the delay ends, so a toast a tap has already removed
        // is left alone.
        postDelayed({ (parent as? ViewGroup)?.removeView(this) }, millis.toLong())
    }
}

/** The screen's toolbar. */
class CustomToolbarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)

/** What a list shows when it has no content: a title. */
class NewEmptyStateView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    val titleView = TextView(context).also { addView(it) }

    fun setTextTitle(title: String?) {
        // A null title shows empty text.
        titleView.text = title
    }
}
