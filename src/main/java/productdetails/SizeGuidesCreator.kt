/*
 * Rebuilds an OnGetTableSizeSuccess from a Parcel by reading the count that its writeToParcel
 * wrote, then that many SizeGuides items.
 */
package productdetails

import android.os.Parcel
import android.os.Parcelable
import com.elmerio.models.ProductDetails

class SizeGuidesCreator : Parcelable.Creator<OnGetTableSizeSuccess> {
    override fun createFromParcel(parcel: Parcel): OnGetTableSizeSuccess {
        // No presence flag is read, because the writer always writes a count.
        val size = parcel.readInt()
        val list = ArrayList<ProductDetails.SizeGuides>(size)
        for (i in 0 until size) list.add(ProductDetails.SizeGuides.CREATOR.createFromParcel(parcel))
        return OnGetTableSizeSuccess(list)
    }
    override fun newArray(size: Int) = arrayOfNulls<OnGetTableSizeSuccess>(size)
}
