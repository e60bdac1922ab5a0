package com.elmerio.models.appArchitecture

import com.google.gson.annotations.SerializedName

/** The store's app schema: its app data and languages. */
data class SchemaModel(
    @SerializedName("app_data")
    var appData: AppData? = null,
    var languages: Languages? = null,
    var currencies: List<Currency>? = null
) {
    /**
     * A currency's code and its display symbol, both possibly null.
     */
    data class Currency(var code: String? = null, var symbol: String? = null)

    data class Languages(
        var supported: List<Supported>? = null,
        var default: String? = null
    )

    data class Supported(
        var rtl: Boolean? = null,
        @SerializedName("iso_code")
        var isoCode: String? = null
    ) : android.os.Parcelable {
        override fun describeContents() = 0
        /**
         * The write order, rtl then isoCode, must match the read order in CREATOR; writeValue
         * keeps a null rtl as null.
         */
        override fun writeToParcel(out: android.os.Parcel, flags: Int) { out.writeValue(rtl); out.writeString(isoCode) }
        companion object {
            /**
             * Reads rtl back as a boxed Boolean, so a null written for it stays null.
             */
            @JvmField val CREATOR = com.elmerio.models.parcelCreator { Supported(it.readValue(null) as Boolean?, it.readString()) }
        }
    }
}
