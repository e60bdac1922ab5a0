/*
 * Rebuilds a GetGiftInformation from a Parcel by reading exactly what its writeToParcel wrote. It
 * reads a presence flag for the image list, then its count and items, and then the same three
 * parts for the text list.
 */
package productdetails

import android.os.Parcel
import android.os.Parcelable
import com.elmerio.models.ImageModel
import com.elmerio.models.ProductDetails

class GiftInformationCreator : Parcelable.Creator<GetGiftInformation> {
    override fun createFromParcel(parcel: Parcel): GetGiftInformation {
        var giftImagesList: ArrayList<ImageModel>? = null
        // Any non-zero flag means the list is present. A zero flag leaves the list null, so a
        // missing list stays distinct from an empty one.
        if (parcel.readInt() != 0) {
            val size = parcel.readInt()
            // The list capacity is set to the count that was read.
            giftImagesList = ArrayList(size)
            for (i in 0 until size) giftImagesList.add(ImageModel.CREATOR.createFromParcel(parcel))
        }
        var giftTextsList: ArrayList<ProductDetails.GiftIText>? = null
        if (parcel.readInt() != 0) {
            val size = parcel.readInt()
            giftTextsList = ArrayList(size)
            // The text items can only be read correctly after every image item has been read.
            for (i in 0 until size) giftTextsList.add(ProductDetails.GiftIText.CREATOR.createFromParcel(parcel))
        }
        return GetGiftInformation(giftImagesList, giftTextsList)
    }
    override fun newArray(size: Int) = arrayOfNulls<GetGiftInformation>(size)
}
