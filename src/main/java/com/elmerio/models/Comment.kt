package com.elmerio.models

import com.google.gson.annotations.SerializedName

/** A customer's comment on a product or a store page. */
data class Comment(
    var id: Long? = null,
    var content: String? = null,
    @SerializedName("user_name") var userName: String? = null
)
