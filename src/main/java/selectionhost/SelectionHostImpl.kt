package selectionhost

import selectionlistener.SelectionListener

/** Holds a selection and tells its listeners when it changes. */
class SelectionHostImpl {
    val listeners: MutableCollection<SelectionListener> = mutableListOf()

    var selection: Any? = null
        set(value) {
            field = value
            listeners.forEach { it.onSelectionChanged(value) }
        }
}
