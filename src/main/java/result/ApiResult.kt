package result

import android.os.Parcel
import android.os.Parcelable
import com.elmerio.models.parcelCreator
import com.google.gson.JsonElement
import com.google.gson.JsonParser

/** A plain API answer: its message, whether it succeeded, and its data when it has some. */
data class ApiResult(val message: String? = null, val success: Boolean = true, val data: JsonElement? = null) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) { out.writeString(message); out.writeInt(if (success) 1 else 0); out.writeString(data?.toString()) }
    companion object { @JvmField val CREATOR = parcelCreator { ApiResult(it.readString(), it.readInt() != 0, it.readString()?.let(JsonParser::parseString)) } }
}
