package preferences

import android.content.Context

/** The signed-in user's data. */
class UserPreferences(context: Context) {
    private val prefs = context.getSharedPreferences("user_prefs", Context.MODE_PRIVATE)

    fun clear() = prefs.edit().clear().apply()
}
