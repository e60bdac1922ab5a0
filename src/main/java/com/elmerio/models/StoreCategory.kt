package com.elmerio.models

import com.google.gson.annotations.SerializedName

/** A menu category; the one with id "offers" stands for the store's offers. */
data class StoreCategory(var id: String? = null, @SerializedName("num_id") var numId: Long? = null, var name: String? = null)
