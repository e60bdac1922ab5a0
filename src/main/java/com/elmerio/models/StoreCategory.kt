package com.elmerio.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/** A menu category; the one with id "offers" stands for the store's offers. */
data class StoreCategory(var id: String? = null, @SerializedName("num_id") var numId: Long? = null, var name: String? = null) : Parcelable {
    override fun describeContents() = 0
    /**
     * numId goes through writeValue so null survives. id stays a string, since "offers" is not a
     * number.
     */
    override fun writeToParcel(out: Parcel, flags: Int) { out.writeString(id); out.writeValue(numId); out.writeString(name) }
    companion object { @JvmField val CREATOR = parcelCreator { StoreCategory(it.readString(), it.readValue(null) as Long?, it.readString()) } }
}
