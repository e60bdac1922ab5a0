package com.elmerio.features.store.loyaltyProgram

import androidx.fragment.app.Fragment
import app.loyalty.LoyaltyAdapter

/** [E]'s loyalty screen; here only the adapter app/lambda2 updates. */
open class LoyaltyProgramFragment : Fragment() {
    val loyaltyAdapter = LoyaltyAdapter()
}
