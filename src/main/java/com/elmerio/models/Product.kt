package com.elmerio.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/** A product of the store. */
data class Product(
    var id: Long = 0L,
    var features: Features? = null,
    var type: String? = null
) : Parcelable {
    /**
     * Declared in the body, so equals, hashCode and copy leave it out, and so does the parcel.
     */
    var name: String? = null

    /** Whether the cart holds this product, and how many. */
    var selectedInCart: Boolean = false
    /**
     * Cart state in the body: left out of equals and the parcel.
     */
    var quantityInCart: Int = 0

    override fun describeContents(): Int = 0

    /**
     * Only id, features and type travel, in that order, matching CREATOR.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        out.writeParcelable(features, flags)
        out.writeString(type)
    }

    /** The product's switches for the screens that show it. */
    data class Features(
        @SerializedName("show_you_may_like")
        var showYouMayLike: Boolean? = null
    ) : Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            // writeValue keeps null apart from false.
            out.writeValue(showYouMayLike)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Features> {
                override fun createFromParcel(parcel: Parcel) = Features(parcel.readValue(Boolean::class.java.classLoader) as Boolean?)
                override fun newArray(size: Int) = arrayOfNulls<Features>(size)
            }
        }
    }

    /** A "notify me when available" request: the product and option, and the contact to tell. */
    data class AvailabilityNotify(var productId: Long = 0, var optionId: Long = 0, var email: String? = null) : Parcelable {
        override fun describeContents(): Int = 0
        /**
         * CREATOR reads back in write order: productId, optionId, email.
         */
        override fun writeToParcel(out: Parcel, flags: Int) { out.writeLong(productId); out.writeLong(optionId); out.writeString(email) }
        companion object { @JvmField val CREATOR = parcelCreator { AvailabilityNotify(it.readLong(), it.readLong(), it.readString()) } }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Product> {
            override fun createFromParcel(parcel: Parcel) =
                Product(parcel.readLong(), parcel.readParcelable(Features::class.java.classLoader), parcel.readString())
            override fun newArray(size: Int) = arrayOfNulls<Product>(size)
        }
    }
}
