package preferences

import android.content.Context
import androidx.preference.PreferenceManager

/** The currency the user shops in: its code as the settings keep it ("current_currency"). */
class CurrencyProvider(val context: Context) {
    fun currentCode(): String? = PreferenceManager.getDefaultSharedPreferences(context).getString("current_currency", null)
}
