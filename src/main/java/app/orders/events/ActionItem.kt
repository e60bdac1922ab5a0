package app.orders.events

import android.os.Parcel
import android.os.Parcelable

/** What an order's action row does. */
enum class EventType { DownloadInvoice, Reorder, Cancel, Rate }

/** One action row of an order: its type, title, icon and the value it acts on. Read back by app.parcel.ModelCreator (kind 10). */
data class ActionItem(val type: EventType, val title: String?, val icon: String?, val value: String?) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(type.name)
        out.writeString(title)
        out.writeString(icon)
        out.writeString(value)
    }
}
