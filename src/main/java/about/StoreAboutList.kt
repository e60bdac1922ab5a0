package about

import android.os.Parcel
import com.elmerio.models.StoreAbout
import com.elmerio.models.writeItems
import events.BaseEvent
import util.modelCreator

/** The store's about rows (ModelCreator kind 2). */
data class StoreAboutList(val items: ArrayList<StoreAbout>) : BaseEvent() {
    /**
     * Only items is written; the kind 2 creator must read the same form back, or unparcelling
     * breaks.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = out.writeItems(items, flags)
    companion object { @JvmField val CREATOR = modelCreator<StoreAboutList>(2) }
}
