package com.elmerio.models

import com.google.gson.annotations.SerializedName

/** An ad shown on the store's pages. */
data class AdModel(
    var type: AdType? = null,
    @SerializedName("current_page") var currentPage: String? = null
) {
    enum class AdType { BANNER, POPUP }
}
