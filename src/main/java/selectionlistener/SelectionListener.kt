package selectionlistener

/** Told when the host's selection changes. */
fun interface SelectionListener {
    fun onSelectionChanged(selection: Any?)
}
