package preferences

import android.content.Context

/** The signed-in user's data. */
class UserPreferences(context: Context) {
    private val prefs = context.getSharedPreferences("user_prefs", Context.MODE_PRIVATE)

    /** The signed-in user's id; null when nobody is signed in. */
    var userId: Long?
        get() = prefs.getLong("user_id", -1).takeIf { it >= 0 }
        set(value) = prefs.edit().putLong("user_id", value ?: -1).apply()

    fun clear() = prefs.edit().clear().apply()
}
