package com.elmerio.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/** A customer's comment on a product or a store page. */
data class Comment(
    var id: Long? = null,
    @SerializedName(value = "content", alternate = ["comment"]) var content: String? = null,
    @SerializedName("user_name") var userName: String? = null
) : Parcelable {
    override fun describeContents() = 0
    /**
     * CREATOR reads back in this order: id, content, userName. writeValue lets a null id come back
     * as null.
     */
    override fun writeToParcel(out: Parcel, flags: Int) { out.writeValue(id); out.writeString(content); out.writeString(userName) }
    companion object { @JvmField val CREATOR = parcelCreator { Comment(it.readValue(null) as Long?, it.readString(), it.readString()) } }
}
