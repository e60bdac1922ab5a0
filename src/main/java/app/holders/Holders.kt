package app.holders

/** A row with an action button. */
class ActionHolder {
    var onAction: (() -> Unit)? = null
}

/** A row with a switch. */
class ToggleHolder {
    var onToggle: ((Boolean) -> Unit)? = null
}

/** A prompt with a submit button. */
class PromptHolder {
    var onSubmit: (() -> Unit)? = null
}
