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
data class Tag(var id: Int? = null, var name: String? = null) : java.io.Serializable

/** A brand of the store. */
data class Brand(var id: Int? = null, var name: String? = null, var logo: String? = null) : java.io.Serializable

/** A row of the store's "about" and contact lists. */
data class StoreAbout(
    var title: String? = null,
    var url: String? = null,
    var type: ContactType? = null,
    var icon: String? = null,
    var name: String? = null
) : Parcelable {
    /**
     * Parcelled by name, and valueOf throws on a name that is not a constant here. Gson leaves
     * unknown names null.
     */
    enum class ContactType { Tiktok, Pages, Whatsapp, Instagram, Twitter, Facebook, Email, Phone }

    override fun describeContents(): Int = 0

    /**
     * createFromParcel reads back in this order: title, url, type, icon, name.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(url)
        // A null type writes a null string and comes back null.
        out.writeString(type?.name)
        out.writeString(icon)
        out.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<StoreAbout> {
            override fun createFromParcel(parcel: Parcel) = StoreAbout(
                parcel.readString(), parcel.readString(), parcel.readString()?.let { ContactType.valueOf(it) }, parcel.readString(), parcel.readString()
            )
            override fun newArray(size: Int) = arrayOfNulls<StoreAbout>(size)
        }
    }
}
