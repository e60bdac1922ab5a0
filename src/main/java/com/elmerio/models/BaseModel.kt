package com.elmerio.models

import com.google.gson.annotations.SerializedName

/** The API's answer envelope for a page of a list. */
data class BaseModel<T>(
    var data: T? = null,
    var message: String? = null,
    var pagination: Pagination? = null
) {
    /** Where a paged list stands: the page asked for last, the number of pages and whether it was the last. */
    data class Pagination(
        @SerializedName("current_page") var currentPage: Int = 1,
        var total: Int = 1,
        @SerializedName("is_last") var isLast: Boolean = false
    )
}
