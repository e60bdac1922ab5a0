package preferences

import android.content.Context
import androidx.preference.PreferenceManager

/** The symbol of the user's currency, as the splash saved it. */
class UserCurrency(private val context: Context) {
    fun getCurrency(): String? = PreferenceManager.getDefaultSharedPreferences(context).getString("current_symbol", null)
}
