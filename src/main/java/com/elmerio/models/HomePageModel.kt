package com.elmerio.models

import com.google.gson.annotations.SerializedName

/** A home page section's data from the store. */
data class HomePageModel(var settings: Settings? = null) {
    data class Settings(
        @SerializedName("category_id") var categoryId: Long? = null,
        var type: String? = null,
        var title: String? = null,
        var products: ArrayList<Product>? = null,
        var image: String? = null,
        var design: Design? = null
    )

    data class Design(
        @SerializedName("image_dimension") var imageDimension: ImageDimensionDesign? = null,
        @SerializedName("banner_design") var bannerDesign: FixedBannerDesign? = null
    )

    data class PhotoItem(var image: String? = null)

    enum class ImageDimensionDesign { DEFAULT, WIDE, NARROW }

    enum class FixedBannerDesign { DEFAULT, FULL_WIDTH }
}
