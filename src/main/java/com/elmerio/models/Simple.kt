package com.elmerio.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/** A signed-in user. */
data class User(var id: Long = 0, var name: String? = null) : Parcelable {
    override fun describeContents() = 0
    /**
     * Read back in write order: id, then name.
     */
    override fun writeToParcel(out: Parcel, flags: Int) { out.writeLong(id); out.writeString(name) }
    companion object { @JvmField val CREATOR = parcelCreator { User(it.readLong(), it.readString()) } }
}

/** The user's wallet balance. */
data class Wallet(var balance: Double = 0.0) : Parcelable {
    override fun describeContents() = 0
    /**
     * Only the balance travels.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = out.writeDouble(balance)
    companion object { @JvmField val CREATOR = parcelCreator { Wallet(it.readDouble()) } }
}

/** Who signs in or registers, by which contact, and the token the server gave. */
data class AuthModel(
    var token: String? = null,
    @SerializedName("auth_type") var authType: TabType? = null,
    var email: String? = null,
    var mobile: String? = null,
    @SerializedName("country_code") var countryCode: String? = null,
    @SerializedName("country_key") var countryKey: String? = null
) : Parcelable {
    /** Signing in by mobile number or by e-mail. */
    enum class TabType { Mobile, Email }

    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        // CREATOR reads back in this order: token, authType, email, mobile, countryCode,
        // countryKey. authType goes by name, so null stays null.
        out.writeString(token); out.writeString(authType?.name); out.writeString(email); out.writeString(mobile); out.writeString(countryCode); out.writeString(countryKey)
    }
    companion object {
        @JvmField val CREATOR = parcelCreator {
            // valueOf throws on a name that is not a TabType.
            AuthModel(it.readString(), it.readString()?.let(TabType::valueOf), it.readString(), it.readString(), it.readString(), it.readString())
        }
    }
}

/** The cart: its id and total. */
data class CartModel(var id: Long = 0, var total: Double = 0.0) : Parcelable {
    override fun describeContents() = 0
    /**
     * id then total, read back in that order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) { out.writeLong(id); out.writeDouble(total) }
    companion object { @JvmField val CREATOR = parcelCreator { CartModel(it.readLong(), it.readDouble()) } }
}

/** An order's details. */
data class OrderDetails(var id: Long = 0, var status: String? = null) : Parcelable {
    override fun describeContents() = 0
    /**
     * id then status, read back in that order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) { out.writeLong(id); out.writeString(status) }
    companion object { @JvmField val CREATOR = parcelCreator { OrderDetails(it.readLong(), it.readString()) } }
}

/** A product's custom field (shown in its own sheet). */
data class CustomField(var id: String? = null, var name: String? = null, var value: String? = null) : Parcelable {
    override fun describeContents() = 0
    /**
     * All three are strings, read back in write order: id, name, value.
     */
    override fun writeToParcel(out: Parcel, flags: Int) { out.writeString(id); out.writeString(name); out.writeString(value) }
    companion object { @JvmField val CREATOR = parcelCreator { CustomField(it.readString(), it.readString(), it.readString()) } }
}

/** An image; one not yet uploaded has no id. */
data class ImageModel(var image: String? = null, var id: Long? = null, var url: String? = null) : Parcelable {
    override fun describeContents() = 0
    /**
     * writeValue keeps a null id, so an image not yet uploaded still has no id after the parcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) { out.writeString(image); out.writeValue(id); out.writeString(url) }
    companion object { @JvmField val CREATOR = parcelCreator { ImageModel(it.readString(), it.readValue(null) as Long?, it.readString()) } }
}

/** A price offer on a product. */
data class OfferModel(var quantity: Int = 0, var price: Double = 0.0) : Parcelable {
    override fun describeContents() = 0
    /**
     * quantity then price, read back in that order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) { out.writeInt(quantity); out.writeDouble(price) }
    companion object { @JvmField val CREATOR = parcelCreator { OfferModel(it.readInt(), it.readDouble()) } }
}

/** A branch where a product is available. */
data class StoreScope(var id: Long = 0, var name: String? = null) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) { out.writeLong(id); out.writeString(name) }
    companion object { @JvmField val CREATOR = parcelCreator { StoreScope(it.readLong(), it.readString()) } }
}

/** The product-details answer: the product and, for a prize product, its loyalty prize. */
data class ProductDetailsResponseModel(
    var data: ProductDetails? = null,
    @SerializedName("loyalty_prize") var loyaltyPrize: LoyaltyPrize? = null
)
