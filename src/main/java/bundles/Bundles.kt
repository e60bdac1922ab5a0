package bundles

import android.os.Bundle

/**
 * Forwards to androidx bundleOf, which throws IllegalArgumentException for an unsupported value
 * type.
 */
fun bundleOf(vararg pairs: Pair<String, Any?>): Bundle = androidx.core.os.bundleOf(*pairs)

object BundleUtils {
    // JvmStatic lets Java call it without the INSTANCE field.
    @JvmStatic
    fun bundleOf(vararg pairs: Pair<String, Any?>): Bundle = androidx.core.os.bundleOf(*pairs)
}
