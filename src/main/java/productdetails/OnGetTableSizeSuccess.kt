/*
 * An event that carries a list of size guides, written to a Parcel as a count and then each guide.
 */
package productdetails

import android.os.Parcel
import com.elmerio.models.ProductDetails
import events.BaseEvent

data class OnGetTableSizeSuccess(
    val sizeGuidesList: ArrayList<ProductDetails.SizeGuides>
) : BaseEvent() {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(sizeGuidesList.size)
        for (sizeGuide in sizeGuidesList) sizeGuide.writeToParcel(out, flags)
    }

    companion object {
        /**
         * SizeGuidesCreator reads the data back in this same count-then-items layout.
         */
        @JvmField val CREATOR = SizeGuidesCreator()
    }
}
