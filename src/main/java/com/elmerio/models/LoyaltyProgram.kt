package com.elmerio.models

/** The store's loyalty program: its banner image, the ways to earn points and the prizes. */
data class LoyaltyProgram(
    var image: String? = null,
    var points: List<Point>? = null,
    var prizes: List<PrizeItem>? = null
) {
    data class Point(var name: String? = null, var points: Int? = null, var link: String? = null)

    data class PrizeItem(var id: Long = 0L, var name: String? = null, var points: Int? = null)
}
