package preferences

import android.content.Context
import androidx.lifecycle.MutableLiveData

/** The signed-in user's data. */
class UserPreferences(context: Context) {
    private val prefs = context.getSharedPreferences("user_prefs", Context.MODE_PRIVATE)

    /** The user's loyalty points; null for a guest. */
    val loyaltyPoints = MutableLiveData<Points?>()

    /** Signed in: the store gave the user an access token. */
    fun isLogin(): Boolean = prefs.getString("access_token", null) != null

    fun clear() = prefs.edit().clear().apply()

    data class Points(val points: Int)
}
