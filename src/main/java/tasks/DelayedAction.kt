package tasks

import android.app.AlertDialog
import com.elmerio.R
import com.elmerio.features.splash.SplashFragment

/** Kind 13: the splash language step, a choice among the schema's supported languages. */
class DelayedAction(private val target: Any, private val kind: Int) : Runnable {
    override fun run() {
        val fragment = target as SplashFragment
        if (!fragment.isAdded) return
        val languages = fragment.schemaShared.getLanguages().supported.orEmpty()
        AlertDialog.Builder(fragment.requireContext())
            .setTitle(R.string.choose_language)
            .setCancelable(false)
            .setItems(languages.map { it.isoCode.orEmpty() }.toTypedArray()) { _, which -> fragment.applySupportedLanguage(languages[which]) }
            .show()
    }
}
