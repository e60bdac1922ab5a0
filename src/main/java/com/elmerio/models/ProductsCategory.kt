package com.elmerio.models

import com.google.gson.annotations.SerializedName

/** A page of a category's (or a search's) products, with the sort options offered. */
data class ProductsCategory(
    var pagination: BaseModel.Pagination? = null,
    var data: ArrayList<Product>? = null,
    @SerializedName("sort_options") var sortOptions: ArrayList<Any?>? = null,
)
