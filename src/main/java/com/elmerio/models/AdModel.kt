package com.elmerio.models

import com.google.gson.annotations.SerializedName

/** An ad banner: its type, the pages it shows on, the page it is shown on now, and the pages it was closed on. */
data class AdModel(
    val id: Long? = null,
    val pages: ArrayList<String>? = null,
    @SerializedName("current_page")
    var currentPage: String? = null,
    @SerializedName("close_in")
    val closeIn: ArrayList<String?>? = null,
    var type: AdType? = null
) {
    /**
     * A banner or a popup. Gson leaves type null for any other value.
     */
    enum class AdType { BANNER, POPUP }
}
