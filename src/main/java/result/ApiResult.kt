package result

import android.os.Parcel
import android.os.Parcelable
import com.elmerio.models.parcelCreator

/** A plain API answer: its message and whether it succeeded. */
data class ApiResult(val message: String? = null, val success: Boolean = true) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) { out.writeString(message); out.writeInt(if (success) 1 else 0) }
    companion object { @JvmField val CREATOR = parcelCreator { ApiResult(it.readString(), it.readInt() != 0) } }
}
