package app.orders.events

import android.os.Parcel
import android.os.Parcelable
import app.parcel.ModelCreator
import com.elmerio.models.OrderDetails

typealias Event = events.BaseEvent

/** What an order's action row does. */
enum class EventType { DownloadInvoice, Reorder, Cancel, Rate, Call, Email, Url }

/**
 * The cast is unchecked, so a kind that builds another class fails only when read, with
 * ClassCastException.
 */
@Suppress("UNCHECKED_CAST")
private fun <T> creator(kind: Int) = ModelCreator(kind) as Parcelable.Creator<T>

data class StringEvent(val value: String?) : Event() {
    // A null value is written as a null string; the reader must read exactly one string.
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(value)
    companion object { @JvmField val CREATOR = creator<StringEvent>(9) }
}

/** One action row of an order: its type, title, icon and the value it acts on. */
data class ActionItem(val type: EventType, val title: String?, val icon: String?, val value: String?) : Event() {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The write order is type, title, icon, value. type is written by name, so renaming an
        // EventType constant changes what is written.
        dest.writeString(type.name); dest.writeString(title); dest.writeString(icon); dest.writeString(value)
    }
    companion object { @JvmField val CREATOR = creator<ActionItem>(10) }
}

data class OrderDetailsEvent(val orderDetails: OrderDetails) : Event() {
    /**
     * Only the order's own fields are written, with nothing before them.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = orderDetails.writeToParcel(dest, flags)
    companion object { @JvmField val CREATOR = creator<OrderDetailsEvent>(11) }
}

data class StringLongEvent(val text: String?, val value: Long) : Event() {
    /**
     * text first, then value.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) { dest.writeString(text); dest.writeLong(value) }
    companion object { @JvmField val CREATOR = creator<StringLongEvent>(12) }
}

class EmptyPayload : Event() {
    /**
     * Writes one int, though the class holds no state.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeInt(1)
    /**
     * All instances are equal, so the constant hash keeps equals and hashCode consistent.
     */
    override fun equals(other: Any?) = other is EmptyPayload
    override fun hashCode() = 13
    companion object { @JvmField val CREATOR = creator<EmptyPayload>(13) }
}
