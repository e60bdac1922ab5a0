package common

import actions.Action
import com.elmerio.models.LanguageWords

/** An action that asks nothing of the screen (sent where an offline tap has nothing to do). */
object NoAction : Action

/** The word for [key], or the key itself when the dictionary lacks it. */
fun LanguageWords.getWord(key: String): String = this[key] ?: key
