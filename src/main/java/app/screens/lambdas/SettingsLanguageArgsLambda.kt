/*
 * Reads the language list from the sheet fragment's arguments, or returns null if none were set;
 * SDK 33 and later read it through BundleReader, and older versions use the deprecated
 * "language_list" getter.
 */
package app.screens.lambdas

import android.os.Build
import android.os.Parcelable
import bundles.BundleReader
import com.elmerio.features.store.settings.subControllers.SettingsLanguageSheetFragment

class SettingsLanguageArgsLambda(private val fragment: SettingsLanguageSheetFragment) : () -> Any? {
    override fun invoke(): Any? {
        val bundle = fragment.arguments ?: return null
        return if (Build.VERSION.SDK_INT >= 33) {
            BundleReader.languageList(bundle)
        } else {
            @Suppress("DEPRECATION")
            bundle.getParcelableArrayList<Parcelable>("language_list")
        }
    }
}
