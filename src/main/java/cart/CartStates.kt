package cart

import android.os.Parcel
import com.elmerio.models.CartModel
import com.elmerio.models.StoreCategory
import com.elmerio.models.writeItems
import events.BaseEvent
import util.modelCreator

data class CartModelState(val cartModel: CartModel) : BaseEvent() {
    /**
     * Only the cart's own fields are written; CREATOR kind 15 reads them.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = cartModel.writeToParcel(out, flags)
    companion object { @JvmField val CREATOR = modelCreator<CartModelState>(15) }
}

data class StoreCategoryList(val categories: ArrayList<StoreCategory>) : BaseEvent() {
    /**
     * Only the list is written, by writeItems; CREATOR kind 16 reads it.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = out.writeItems(categories, flags)
    companion object { @JvmField val CREATOR = modelCreator<StoreCategoryList>(16) }
}
