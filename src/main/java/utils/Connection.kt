package utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import actions.Action
import com.elmerio.models.LoyaltyProgram
import common.NoAction

/** Whether the device is online now. */
class ConnectionState(private val context: Context) {
    /**
     * activeNetworkInfo is deprecated; a missing network counts as offline, since null is not
     * true.
     */
    @Suppress("DEPRECATION")
    fun isConnected(): Boolean =
        (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo?.isConnected == true

    /** The same answer as a value, for screens that read `.isConnected`. */
    fun info() = NetworkInfo(isConnected())
}

/**
 * Equality is by value, so two answers with the same flag compare equal.
 */
data class NetworkInfo(val isConnected: Boolean)

/** A refresh may show the content only when online and the feature is enabled. */
fun ConnectionState.checkRefresh(enabled: Boolean, flag: Boolean): Boolean = flag && enabled && isConnected()

/** Opens the system share sheet with the text. */
fun Activity.shareText(text: String, title: String) =
    startActivity(Intent.createChooser(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text), title))

/** Online, the prize is exchanged; offline, the screen's main action runs with nothing to do. */
fun LoyaltyProgram.PrizeItem.handlePrizeClick(
    conn: ConnectionState,
    exchange: (LoyaltyProgram.PrizeItem) -> Unit,
    parent: (Action, Boolean) -> Unit,
    main: (Action) -> Unit
) = if (conn.isConnected()) exchange(this) else main(NoAction)
