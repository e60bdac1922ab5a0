package com.elmerio.models

import com.google.gson.annotations.SerializedName

/** A home page section's data from the store: its kind and its settings. */
data class HomePageModel(var settings: Settings? = null, var kind: Kind? = null) {
    /** Which section it is: a product grid, a snapping product row, a header, a countdown, a category card or a fixed banner. */
    enum class Kind { GRID, ROW, HEADER, COUNTDOWN, CATEGORY, BANNER }

    /**
     * Shared by every kind of section. Fields absent from the JSON stay null.
     */
    data class Settings(
        @SerializedName("category_id") var categoryId: Long? = null,
        var type: String? = null,
        var title: String? = null,
        var products: ArrayList<Product>? = null,
        var image: String? = null,
        var design: Design? = null,
        /** A countdown's end, in epoch milliseconds. */
        @SerializedName("end_time") var endTime: Long? = null,
        /** A header's blog articles, for its strip. */
        var articles: ArrayList<BlogArticle>? = null
    )

    /**
     * A section's look: its image dimensions and the fixed banner's layout.
     */
    data class Design(
        @SerializedName("image_dimension") var imageDimension: ImageDimensionDesign? = null,
        @SerializedName("banner_design") var bannerDesign: FixedBannerDesign? = null
    )

    data class PhotoItem(var image: String? = null)

    /**
     * Gson leaves this null for a name not listed here.
     */
    enum class ImageDimensionDesign { DEFAULT, WIDE, NARROW }

    /**
     * Gson leaves this null for a name not listed here.
     */
    enum class FixedBannerDesign { DEFAULT, FULL_WIDTH }
}
