package localization

import android.content.Context
import com.elmerio.App
import com.elmerio.models.LanguageWords

/** Gives the store's words that the app loaded, kept in the app's object graph. */
class LanguageWordsLoader(private val context: Context, private val mode: Int) {
    /**
     * Needs a Context whose application is App, or the cast throws.
     */
    fun load(): LanguageWords = (context.applicationContext as App).component.languageWords

    /**
     * Gives the same words as load.
     */
    fun getLanguageWords(): LanguageWords = load()
}
