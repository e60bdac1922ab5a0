package shared

import android.content.Context
import android.content.SharedPreferences
import com.google.android.play.core.install.InstallStateUpdatedListener

/** Inlined library helpers. */
object InlineHelpers {
    /** PreferenceManager.getDefaultSharedPreferences inlined: name and label are its null-check messages. */
    @JvmStatic
    fun defaultSharedPreferences(context: Context?, name: String, ctx: Context, mode: Int, label: String): SharedPreferences {
        requireNotNull(context) { name }
        return ctx.getSharedPreferences(ctx.packageName + "_preferences", mode)
    }
}

/** The flexible update's listener, kept while the update runs. */
object InstallListenerHolder {
    @JvmStatic
    var listener: InstallStateUpdatedListener? = null
}
