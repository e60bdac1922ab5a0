package bundles

import android.os.Bundle
import android.os.Parcelable
import com.elmerio.models.StoreAbout

/** The screens' typed Bundle reads (Android 13's typed getters). */
object BundleReader {
    /**
     * Parcelable::class.java accepts any Parcelable item. The typed getters exist only from API 33
     * on.
     */
    @JvmStatic fun languageList(bundle: Bundle): ArrayList<Parcelable>? = bundle.getParcelableArrayList("language_list", Parcelable::class.java)

    /**
     * Reads a StoreAbout, returned as a Parcelable.
     */
    @JvmStatic fun parentStoreAbout(bundle: Bundle): Parcelable? = bundle.getParcelable("parent_store_about", StoreAbout::class.java)

    @JvmStatic fun storeAboutList(bundle: Bundle): ArrayList<StoreAbout>? =
        bundle.getParcelableArrayList("store_about_list", StoreAbout::class.java)
}
