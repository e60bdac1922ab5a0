package values

import android.os.Parcel
import events.BaseEvent
import util.modelCreator

data class LongValue(val value: Long) : BaseEvent() {
    /**
     * Writes only the long; kind 4 reads back exactly this field.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = out.writeLong(value)
    companion object { @JvmField val CREATOR = modelCreator<LongValue>(4) }
}

/** A string with a flag; the flag is written first, as ModelCreator kind 5 reads it. */
data class StringBoolValue(val value: String?, val flag: Boolean) : BaseEvent() {
    /**
     * Changing this order breaks reading by kind 5.
     */
    override fun writeToParcel(out: Parcel, flags: Int) { out.writeInt(if (flag) 1 else 0); out.writeString(value) }
    companion object { @JvmField val CREATOR = modelCreator<StringBoolValue>(5) }
}

object NoneState : BaseEvent() {
    /**
     * Writes a fixed 1; the object has no fields of its own.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = out.writeInt(1)
    @JvmField val CREATOR = modelCreator<NoneState>(6)
}

data class LongBoolValue(val value: Long, val flag: Boolean) : BaseEvent() {
    /**
     * The long goes before the flag; kind 7 reads them in that order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) { out.writeLong(value); out.writeInt(if (flag) 1 else 0) }
    companion object { @JvmField val CREATOR = modelCreator<LongBoolValue>(7) }
}

object EmptyAmount : BaseEvent() {
    /**
     * Writes a fixed 1, like NoneState; there are no fields to write.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = out.writeInt(1)
    @JvmField val CREATOR = modelCreator<EmptyAmount>(8)
}
