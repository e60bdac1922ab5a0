package extensions

import android.os.Bundle
import android.os.Parcelable
import com.elmerio.models.Product

/**
 * The class-typed getParcelable is an API 33 call. It gives null when the key is absent.
 */
object BundleExtensions {
    /** The typed read (API 33) of the "notify_model" argument. */
    fun getNotifyModel(args: Bundle): Parcelable? = args.getParcelable("notify_model", Product.AvailabilityNotify::class.java)
}
