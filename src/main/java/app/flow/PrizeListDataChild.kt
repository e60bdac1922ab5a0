package app.flow

import com.google.gson.annotations.SerializedName

/** A prize the user has chosen, as the server lists it after a selection. */
data class PrizeListDataChild(
    val id: Long? = null,
    val name: String? = null,
    @SerializedName("selected_product_id") val selectedProductId: Long? = null
)
