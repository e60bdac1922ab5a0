package com.elmerio.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/** A blog article as the blog lists show it. */
data class BlogArticle(
    var id: Int? = null,
    var name: String? = null,
    @SerializedName("created_at") var createdAt: String? = null,
    var author: String? = null,
    var image: String? = null
)

/** A tag of the blog. */
data class BlogTag(var id: Int? = null, var name: String? = null)

/** A product tag. */
data class Tag(var id: Int? = null, var name: String? = null)

/** A brand of the store. */
data class Brand(var id: Int? = null, var name: String? = null, var logo: String? = null)

/** A product of an order. */
data class OrderProduct(var id: Long? = null, var product: Product? = null, var options: List<String>? = null)

/** A product's details, as the product screen and the cart hold them. */
data class ProductDetails(
    @SerializedName("product_id") var productId: Long? = null,
    var quantity: Int? = null,
    var name: String? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeValue(productId)
        out.writeValue(quantity)
        out.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ProductDetails> {
            override fun createFromParcel(parcel: Parcel) = ProductDetails(
                parcel.readValue(Long::class.java.classLoader) as Long?, parcel.readValue(Int::class.java.classLoader) as Int?, parcel.readString()
            )
            override fun newArray(size: Int) = arrayOfNulls<ProductDetails>(size)
        }
    }
}

/** The API's answer for a product's details, with the loyalty prize it may give. */
data class ProductDetailsResponseModel(var data: ProductDetails? = null, @SerializedName("loyalty_prize") var loyaltyPrize: LoyaltyPrize? = null)

/** A row of the store's "about" and contact lists. */
data class StoreAbout(
    var type: ContactType? = null,
    var icon: String? = null,
    var name: String? = null,
    var url: String? = null
) : Parcelable {
    enum class ContactType { Tiktok, Pages, Whatsapp, Instagram, Twitter, Facebook, Email, Phone }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(type?.name)
        out.writeString(icon)
        out.writeString(name)
        out.writeString(url)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<StoreAbout> {
            override fun createFromParcel(parcel: Parcel) = StoreAbout(
                parcel.readString()?.let { ContactType.valueOf(it) }, parcel.readString(), parcel.readString(), parcel.readString()
            )
            override fun newArray(size: Int) = arrayOfNulls<StoreAbout>(size)
        }
    }
}
