// Stands in for Compose's WordBoundary (R8 name): word breaks of text in locale, over java.text.BreakIterator.
package k1

import java.text.BreakIterator
import java.util.Locale

class a_2(locale: Locale, text: CharSequence) {
    private val words = BreakIterator.getWordInstance(locale).apply { setText(text.toString()) }

    fun wordEnd(offset: Int): Int = words.following(offset)
}
