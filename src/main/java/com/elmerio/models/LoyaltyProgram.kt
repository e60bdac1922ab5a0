package com.elmerio.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/** The store's loyalty program: its banner image, the ways to earn points and the prizes. */
data class LoyaltyProgram(
    var image: String? = null,
    var points: ArrayList<Point>? = null,
    var prizes: ArrayList<PrizeItem>? = null
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        // CREATOR reads in this order: image, points, prizes. writeItems writes no class name, so
        // readItems must be given the matching creator.
        out.writeString(image); out.writeItems(points, flags); out.writeItems(prizes, flags)
    }

    /**
     * Parcelled by name: valueOf throws on a name that is not a constant here.
     */
    enum class PointTypeValue { Birthday, Facebook, Twitter, Instagram, Youtube, Email, Share, Order }

    /** A way to earn points. */
    data class Point(
        var type: PointTypeValue? = null,
        var points: Long = 0,
        @SerializedName("share_store_url") var shareStoreUrl: String? = null
    ) : Parcelable {
        override fun describeContents() = 0
        /**
         * type goes as its name, and null as a null string, so a missing type comes back null.
         */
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
        /**
         * productID goes through writeValue so null survives. The rest are read back in write
         * order.
         */
        override fun writeToParcel(out: Parcel, flags: Int) { out.writeLong(id); out.writeString(name); out.writeLong(costPoints); out.writeValue(productID) }
        companion object {
            @JvmField val CREATOR = parcelCreator { PrizeItem(it.readLong(), it.readString(), it.readLong(), it.readValue(null) as Long?) }
        }
    }

    companion object {
        @JvmField val CREATOR = parcelCreator { LoyaltyProgram(it.readString(), it.readItems(Point.CREATOR), it.readItems(PrizeItem.CREATOR)) }
    }
}
