/*
 * Supplies the fragment's availability-notify model on demand. It uses the typed bundle read on
 * API 33 and later and the deprecated untyped read before that.
 */
package selroRio

import android.os.Build
import android.os.Parcelable
import com.elmerio.features.store.notifyMe.NotifyMeSheetFragment
import com.elmerio.models.Product
import extensions.BundleExtensions

/**
 * Reads the notify model from the fragment arguments, falling back to an empty one.
 */
class NotifyMeModelProvider(
    private val fragment: NotifyMeSheetFragment,
) : Function0<Product.AvailabilityNotify> {
    /**
     * Missing arguments and a missing stored model both end in a fresh default model.
     */
    override fun invoke(): Product.AvailabilityNotify = fragment.arguments?.let { args ->
        (if (Build.VERSION.SDK_INT >= 33) {
            BundleExtensions.getNotifyModel(args)
        } else {
            @Suppress("DEPRECATION")
            args.getParcelable<Parcelable>("notify_model")
        }) as Product.AvailabilityNotify?
    } ?: Product.AvailabilityNotify()
}
