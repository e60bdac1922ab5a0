package components

/** A row or view that hands its click to whoever set onClick. */
interface ClickHandlerHolder {
    val onClick: (() -> Unit)?
}
