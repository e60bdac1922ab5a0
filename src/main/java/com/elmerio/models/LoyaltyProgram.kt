package com.elmerio.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/** The store's loyalty program: the user's points, the ways to earn and the prizes. */
data class LoyaltyProgram(
    var points: Long = 0,
    @SerializedName("points_list") var pointsList: ArrayList<Point>? = null,
    var prizes: ArrayList<PrizeItem>? = null
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(points); out.writeItems(pointsList, flags); out.writeItems(prizes, flags)
    }

    enum class PointTypeValue { Birthday, Facebook, Twitter, Instagram, Youtube, Email, Share, Order }

    /** A way to earn points. */
    data class Point(
        var type: PointTypeValue? = null,
        var points: Long = 0,
        @SerializedName("share_store_url") var shareStoreUrl: String? = null
    ) : Parcelable {
        override fun describeContents() = 0
        override fun writeToParcel(out: Parcel, flags: Int) { out.writeString(type?.name); out.writeLong(points); out.writeString(shareStoreUrl) }
        companion object {
            @JvmField val CREATOR = parcelCreator { Point(it.readString()?.let(PointTypeValue::valueOf), it.readLong(), it.readString()) }
        }
    }

    /** A prize bought with points; a product prize names its product. */
    data class PrizeItem(
        var id: Long = 0,
        var name: String? = null,
        @SerializedName("cost_points") var costPoints: Long = 0,
        @SerializedName("product_id") var productID: Long? = null
    ) : Parcelable {
        override fun describeContents() = 0
        override fun writeToParcel(out: Parcel, flags: Int) { out.writeLong(id); out.writeString(name); out.writeLong(costPoints); out.writeValue(productID) }
        companion object {
            @JvmField val CREATOR = parcelCreator { PrizeItem(it.readLong(), it.readString(), it.readLong(), it.readValue(null) as Long?) }
        }
    }

    companion object {
        @JvmField val CREATOR = parcelCreator { LoyaltyProgram(it.readLong(), it.readItems(Point.CREATOR), it.readItems(PrizeItem.CREATOR)) }
    }
}
