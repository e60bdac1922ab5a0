package com.elmerio.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

/** A page of a category's (or a search's) products, with the sort options offered. */
data class ProductsCategory(
    var pagination: BaseModel.Pagination? = null,
    var data: ArrayList<Product>? = null,
    @SerializedName("sort_options") var sortOptions: ArrayList<String>? = null,
) : Parcelable {
    override fun describeContents() = 0
    /**
     * The whole page goes through Gson as one JSON string, so its SerializedName keys carry the
     * fields, not a read order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = out.writeString(Gson().toJson(this))
    companion object { @JvmField val CREATOR = parcelCreator { Gson().fromJson(it.readString(), ProductsCategory::class.java) } }
}
