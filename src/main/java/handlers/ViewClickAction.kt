package handlers

import android.app.AlertDialog
import android.view.View
import android.widget.EditText
import bindings.SplashErrorBinding
import com.elmerio.App
import com.elmerio.R
import com.elmerio.features.splash.SplashFragment

/** Kind 19: the splash error layout's "select base URL", which edits the API base URL setting. */
class ViewClickAction(private val kind: Int, private val binding: SplashErrorBinding, private val fragment: SplashFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        // The setting comes from the app's object graph, so this needs a Context whose application
        // is App.
        val setting = (fragment.requireContext().applicationContext as App).component.baseUrlPreferences
        // The field starts with the current base URL, so OK without edits keeps it.
        val input = EditText(fragment.requireContext()).apply { setText(setting.baseUrl) }
        // OK saves the trimmed text, even an empty one. Cancel leaves the setting unchanged.
        AlertDialog.Builder(fragment.requireContext())
            .setTitle(R.string.select_base_url)
            .setView(input)
            .setPositiveButton(android.R.string.ok) { _, _ -> setting.baseUrl = input.text.toString().trim() }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }
}
