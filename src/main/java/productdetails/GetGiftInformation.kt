/*
 * An event that holds two optional gift lists, images and then texts, and writes them to a Parcel
 * in that fixed order. GiftInformationCreator reads the lists back in the same order, so both
 * classes must change together.
 */
package productdetails

import android.os.Parcel
import com.elmerio.models.ProductDetails
import com.elmerio.models.ImageModel
import events.BaseEvent

data class GetGiftInformation(
    val giftImagesList: ArrayList<ImageModel>?,
    val giftTextsList: ArrayList<ProductDetails.GiftIText>?
) : BaseEvent() {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // 0 marks a missing list, 1 a present one
        if (giftImagesList == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // For example, two images write 1, then 2, then the fields of each image.
            out.writeInt(giftImagesList.size)
            for (image in giftImagesList) image.writeToParcel(out, flags)
        }
        // The text list is written after the image list and uses the same flag, count and items
        // layout.
        if (giftTextsList == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(giftTextsList.size)
            for (text in giftTextsList) text.writeToParcel(out, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = GiftInformationCreator()
    }
}
