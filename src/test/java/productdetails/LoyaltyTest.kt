package productdetails

import actions.Action
import com.elmerio.features.store.loyaltyProgram.LoyaltyProgramFragment
import com.elmerio.models.LoyaltyProgram
import com.elmerio.models.appArchitecture.*
import common.NoAction
import loyalty.*
import org.junit.Assert.*
import org.junit.*
import uistate.HideLoading

class LoyaltyTest : ServerTest() {
    /**
     * Records each action, then hands it on to the real handler.
     */
    class Recording : LoyaltyProgramFragment() {
        val got = mutableListOf<Action>()
        override fun handleAction(action: Action) { got += action; super.handleAction(action) }
    }

    private fun fragment(): Recording {
        app.component.userPreferences.userId = 5
        // A signed-in user and a loyalty program switched on in the schema, so the fragment loads
        // the program.
        app.component.schemaPreferences.save(SchemaModel(AppData(loyaltyProgram = true)))
        val f = Recording()
        activity().supportFragmentManager.beginTransaction().add(android.R.id.content, f).commitNow()
        waitFor { f.program != null }
        // Forgets the first load's requests, bodies and actions, so each test sees only its own.
        requests.clear(); bodies.clear(); f.got.clear()
        return f
    }

    @Test fun refreshReloadsTheProgram() {
        val f = fragment()
        LoyaltyProgramListener(f).onRefresh()
        // Exactly one GET /loyalty and two actions; they are compared as a set because their order
        // is not fixed.
        waitFor { requests == listOf("GET /loyalty") && f.got.size == 2 }
        assertEquals(setOf(HideLoading::class, OnGetLoyaltyProgramSuccess::class), f.got.map { it::class }.toSet())
    }

    @Test fun offlineExchangeAndPointTapsDoNothing() {
        val f = fragment()
        offline()
        PrizeClickHandler(f)(LoyaltyProgram.PrizeItem(42)); PointClickHandler(f)(LoyaltyProgram.Point(LoyaltyProgram.PointTypeValue.Birthday))
        // Offline, both taps give NoAction and no request is sent.
        waitFor { f.got.count { it == NoAction } == 2 }
        assertEquals(emptyList<String>(), requests)
    }
}
