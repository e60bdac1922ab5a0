package preferences

import android.content.Context
import androidx.lifecycle.MutableLiveData

/** The signed-in user's data. */
class UserPreferences(context: Context) {
    private val prefs = context.getSharedPreferences("user_prefs", Context.MODE_PRIVATE)

    /** The user's loyalty points; null for a guest. */
    val loyaltyPoints = MutableLiveData<Points?>()

    /** The signed-in user's id; null when nobody is signed in. */
    var userId: Long?
        get() = prefs.getLong("user_id", -1).takeIf { it >= 0 }
        set(value) = prefs.edit().putLong("user_id", value ?: -1).apply()

    fun isLoggedIn(): Boolean = userId != null

    /** The same check as isLoggedIn, as the comments screens ask it. */
    fun isLogin(): Boolean = isLoggedIn()

    fun clear() = prefs.edit().clear().apply()

    data class Points(val points: Int)
}
