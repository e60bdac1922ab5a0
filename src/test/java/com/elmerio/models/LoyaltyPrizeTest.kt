package com.elmerio.models

import android.os.Parcel
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LoyaltyPrizeTest {
    private fun roundTrip(prize: LoyaltyPrize): Pair<LoyaltyPrize, Int> {
        val parcel = Parcel.obtain()
        prize.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        val first = parcel.readInt()
        parcel.setDataPosition(0)
        return LoyaltyPrize.CREATOR.createFromParcel(parcel) to first
    }

    @Test fun jsonReadsIntoTheSerializedNames() {
        val prize = Gson().fromJson(
            """{"cost_points":100,"included_category_ids":[1,2],"free_shipping_terms_apply":true}""", LoyaltyPrize::class.java)
        assertEquals(100, prize.costPoints)
        assertEquals(arrayListOf(1, 2), prize.includedCategoryIds)
        assertEquals(true, prize.freeShippingTermsApply)
    }

    @Test fun parcelRoundTripGivesAnEqualPrize() {
        val prize = LoyaltyPrize(id = 3, name = "Cup", costPoints = 100, includedCategoryIds = arrayListOf(1, 2),
            excludedBrandIds = arrayListOf("b"), freeShippingTermsApply = false, isProductAvailable = true,
            features = Product.Features(showYouMayLike = true))
        assertEquals(prize to 1, roundTrip(prize))
        val noId = LoyaltyPrize(features = null)
        val (back, first) = roundTrip(noId)
        assertEquals(noId, back)
        assertEquals(0, first)
    }
}
