package helpers

import common.getWord
import com.elmerio.models.LanguageWords

object WordsHelper {
    /**
     * Gives whatever getWord returns for the key, null included.
     */
    fun word(words: LanguageWords, key: String): Any? = words.getWord(key)
}
