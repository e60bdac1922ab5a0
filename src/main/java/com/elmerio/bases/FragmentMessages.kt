package com.elmerio.bases

import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.fragment.app.Fragment

/** Shows a message briefly; nothing for a null one or a detached screen. */
internal fun Fragment.showMessage(message: String?) {
    // A detached fragment has no context, so no toast can be made.
    val context = context ?: return
    message?.let { Toast.makeText(context, it, Toast.LENGTH_SHORT).show() }
}

/** Takes the focus off the screen's field and closes the keyboard. */
internal fun Fragment.hideKeyboard() {
    // Does nothing before the view exists or after it is destroyed.
    val view = view ?: return
    view.findFocus()?.clearFocus()
    (requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(view.windowToken, 0)
}
