package com.elmerio.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/** A product as the details screen shows it. */
data class ProductDetails(
    var id: Long = 0,
    var name: String? = null,
    var price: Double? = null,
    var features: Product.Features? = null,
    var comments: ArrayList<Comment>? = null,
    @SerializedName("custom_fields") var customFields: ArrayList<CustomField>? = null,
    var selectedProductQuantity: Int = 1,
    @SerializedName("product_id") var productId: Long? = null,
    var quantity: Int? = null,
    var brand: Brand? = null,
    var tags: ArrayList<Tag>? = null,
    @SerializedName("consisted_products") var consistedProducts: ArrayList<Product>? = null,
    /** The variants' names by id. */
    var variants: LinkedHashMap<Long, String>? = null,
    /** The ids of the questions answered with a file. */
    var questions: ArrayList<Long>? = null,
    /** The colour option that the options sheet shows: its id and colours (hex). */
    @SerializedName("option_id") var optionId: Long? = null,
    var colors: ArrayList<String>? = null
) : Parcelable {
    override fun describeContents() = 0
    /**
     * CREATOR reads back field for field in this exact order, so a change on one side needs the
     * same change on the other.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id); out.writeString(name); out.writeValue(price); out.writeParcelable(features, flags)
        out.writeItems(comments, flags); out.writeItems(customFields, flags); out.writeInt(selectedProductQuantity)
        // brand and variants go as Serializable. tags, questions and colors go through writeValue.
        // The nullable numbers use writeValue too, so null survives.
        out.writeValue(productId); out.writeValue(quantity); out.writeSerializable(brand); out.writeValue(tags)
        // consistedProducts goes through writeItems and Product.writeToParcel, so only each
        // product's id, features and type travel.
        out.writeItems(consistedProducts, flags); out.writeSerializable(variants); out.writeValue(questions); out.writeValue(optionId); out.writeValue(colors)
    }

    data class GiftIText(var text: String? = null) : Parcelable {
        override fun describeContents() = 0
        override fun writeToParcel(out: Parcel, flags: Int) = out.writeString(text)
        companion object { @JvmField val CREATOR = parcelCreator { GiftIText(it.readString()) } }
    }

    data class SizeGuides(var name: String? = null, var image: String? = null) : Parcelable {
        override fun describeContents() = 0
        override fun writeToParcel(out: Parcel, flags: Int) { out.writeString(name); out.writeString(image) }
        companion object { @JvmField val CREATOR = parcelCreator { SizeGuides(it.readString(), it.readString()) } }
    }

    companion object {
        @JvmField val CREATOR = parcelCreator {
            // Each read mirrors one write above, in the same position.
            ProductDetails(it.readLong(), it.readString(), it.readValue(null) as Double?,
                it.readParcelable(Product.Features::class.java.classLoader), it.readItems(Comment.CREATOR),
                it.readItems(CustomField.CREATOR), it.readInt(), it.readValue(null) as Long?, it.readValue(null) as Int?,
                it.readSerializable() as Brand?, it.readValue(null) as ArrayList<Tag>?, it.readItems(Product.CREATOR), it.readSerializable() as LinkedHashMap<Long, String>?,
                it.readValue(null) as ArrayList<Long>?, it.readValue(null) as Long?, it.readValue(null) as ArrayList<String>?)
        }
    }
}
