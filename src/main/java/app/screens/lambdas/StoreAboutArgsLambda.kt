/*
 * Reads store-about arguments from an options sheet fragment: opCode 0 returns the parent
 * StoreAbout, and any other value returns the store-about list. Both return null when no arguments
 * were set, and both read through BundleReader on SDK 33 or later and through the deprecated
 * getters otherwise.
 */
package app.screens.lambdas

import android.os.Build
import android.os.Parcelable
import bundles.BundleReader
import com.elmerio.features.store.settings.subControllers.SettingsOptionsSheetFragment
import com.elmerio.models.StoreAbout

class StoreAboutArgsLambda(
    val fragment: SettingsOptionsSheetFragment,
    private val opCode: Int
) : (() -> Any?) {
    @Suppress("DEPRECATION")
    override fun invoke(): Any? {
        return when(opCode) {
            0 -> {
                val bundle = fragment.getArguments()
                if (bundle == null) {
                    null
                } else (if (Build.VERSION.SDK_INT >= 33) BundleReader.parentStoreAbout(bundle) else bundle.getParcelable<Parcelable>("parent_store_about")) as StoreAbout?
            }
            else -> {
                val bundle = fragment.getArguments()
                if (bundle == null) {
                    null
                } else if (Build.VERSION.SDK_INT >= 33) BundleReader.storeAboutList(bundle) else bundle.getParcelableArrayList<Parcelable>("store_about_list")
            }
        }
    }
}
