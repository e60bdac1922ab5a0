package com.elmerio.models.appArchitecture

import com.google.gson.annotations.SerializedName

/** The store's app schema: its app data and languages. */
data class SchemaModel(
    @SerializedName("app_data")
    var appData: AppData? = null,
    var languages: Languages? = null,
    var currencies: List<Currency>? = null
) {
    data class Currency(var code: String? = null, var symbol: String? = null)

    data class Languages(
        var supported: List<Supported>? = null,
        var default: String? = null
    )

    data class Supported(
        var rtl: Boolean? = null,
        @SerializedName("iso_code")
        var isoCode: String? = null
    )
}
