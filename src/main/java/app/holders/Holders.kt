package app.holders

import android.view.View
import app.views.ClickListener

/** A row with an action button. */
class ActionHolder(button: View) {
    var onAction: (() -> Unit)? = null

    /**
     * ClickListener gets the holder itself and kind 8.
     */
    init { button.setOnClickListener(ClickListener(this, 8)) }
}

/** A row with a switch. */
class ToggleHolder(switch: View) {
    /**
     * The switch reports by click, so only taps reach it; setChecked from code does not.
     */
    var onToggle: ((Boolean) -> Unit)? = null

    init { switch.setOnClickListener(ClickListener(this, 9)) }
}

/** A prompt with a submit button. */
class PromptHolder(submitButton: View) {
    /**
     * Set before the user can submit; the button's listener gets the holder and kind 10.
     */
    var onSubmit: (() -> Unit)? = null

    init { submitButton.setOnClickListener(ClickListener(this, 10)) }
}
