package preferences

import android.content.Context
import androidx.preference.PreferenceManager
import com.elmerio.models.appArchitecture.SchemaModel

/** The currency the user shops in: its code as the settings keep it ("current_currency"), and its symbol for UserCurrency. */
class CurrencyProvider(val context: Context) {
    fun currentCode(): String? = PreferenceManager.getDefaultSharedPreferences(context).getString("current_currency", null)

    fun save(currency: SchemaModel.Currency) =
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("current_currency", currency.code).putString("current_symbol", currency.symbol).apply()
}
