package com.elmerio.models

import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LoyaltyPrizeTest {
    @Test fun jsonReadsIntoTheSerializedNames() {
        val prize = Gson().fromJson(
            """{"cost_points":100,"included_category_ids":[1,2],"free_shipping_terms_apply":true}""", LoyaltyPrize::class.java)
        assertEquals(100, prize.costPoints)
        assertEquals(arrayListOf(1, 2), prize.includedCategoryIds)
        assertEquals(true, prize.freeShippingTermsApply)
    }
}
