package holder

import android.os.Parcel
import events.BaseEvent
import result.ApiResult
import util.modelCreator

data class ValueHolderA(val result: ApiResult?) : BaseEvent() {
    /**
     * Writes only result, with writeValue. The creator must read exactly one value back.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = out.writeValue(result)
    companion object { @JvmField val CREATOR = modelCreator<ValueHolderA>(24) }
}

data class ValueHolderB(val result: ApiResult?) : BaseEvent() {
    override fun writeToParcel(out: Parcel, flags: Int) = out.writeValue(result)
    companion object { @JvmField val CREATOR = modelCreator<ValueHolderB>(25) }
}
