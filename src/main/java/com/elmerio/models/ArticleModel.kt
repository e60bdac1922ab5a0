package com.elmerio.models

import com.google.gson.annotations.SerializedName

/** A blog article of the store. */
data class ArticleModel(
    var id: Long = 0L,
    var title: String? = null,
    var content: String? = null,
    @SerializedName("tags") var tags: List<String>? = null
)
