package productdetails

import actions.Action
import android.content.Intent
import com.elmerio.R
import com.elmerio.features.store.loyaltyProgram.LoyaltyProgramFragment
import com.elmerio.features.store.loyaltyProgram.subControllers.HowToEarnPointsSheetFragment
import com.elmerio.models.LoyaltyProgram
import com.elmerio.models.LoyaltyProgram.PointTypeValue
import com.elmerio.models.appArchitecture.*
import common.NoAction
import loyalty.*
import messages.ShowMessageEvent
import org.junit.Assert.*
import org.junit.*
import org.robolectric.Shadows.shadowOf
import points.PointAction
import uistate.HideLoading

class LoyaltyTest : ServerTest() {
    class Recording : LoyaltyProgramFragment() {
        val got = mutableListOf<Action>()
        override fun handleAction(action: Action) { got += action; super.handleAction(action) }
    }

    private fun fragment(): Recording {
        app.component.userPreferences.userId = 5
        app.component.schemaPreferences.save(SchemaModel(AppData(loyaltyProgram = true)))
        val f = Recording()
        activity().supportFragmentManager.beginTransaction().add(android.R.id.content, f).commitNow()
        waitFor { f.program != null }
        recordNavigation(f.requireView())
        requests.clear(); bodies.clear(); f.got.clear()
        return f
    }

    @Test fun exchangeTapsAndRefresh() {
        val f = fragment()
        assertEquals(listOf(LoyaltyProgram.PointTypeValue.Share, LoyaltyProgram.PointTypeValue.Birthday), f.program!!.points!!.map { it.type })
        PrizeClickHandler(f)(LoyaltyProgram.PrizeItem(42))
        waitFor { requests.size == 2 && f.got.size == 2 }
        assertEquals(listOf("POST /users/5/loyalty/prizes/selection", "GET /loyalty"), requests)
        assertEquals("{\"loyalty_prize_id\":42}", bodies[0])
        assertEquals(ShowMessageEvent("Gift card selected for user 5"), f.got[0])
        PrizeProductOpener(f)(LoyaltyProgram.PrizeItem(8, productID = null))
        assertEquals(R.id.productDetailsFragment19 to 0L, navs[0].first to navs[0].second!!.getLong("product_id"))
        val points = PointClickHandler(f)
        points(LoyaltyProgram.Point(PointTypeValue.Birthday)); points(LoyaltyProgram.Point(PointTypeValue.Email))
        assertEquals(listOf(2131361959, 2131361955), navs.drop(1).map { it.first })
        points(LoyaltyProgram.Point(PointTypeValue.Share, shareStoreUrl = "https://s/1"))
        assertEquals("https://s/1", shadowOf(f.requireActivity()).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))
        points(LoyaltyProgram.Point(PointTypeValue.Youtube))
        waitFor { PointAction(false) in f.got }
        val point = LoyaltyProgram.Point(PointTypeValue.Order, 5)
        var selected: LoyaltyProgram.Point? = null
        f.pointSheetListener.onSelected = { selected = it }
        ShowHowToEarnHandler(f)(point)
        f.childFragmentManager.executePendingTransactions()
        val sheet = f.childFragmentManager.findFragmentByTag("HowToEarnPointsSheetFragment") as HowToEarnPointsSheetFragment
        sheet.dialog!!.dismiss(); waitFor { selected == point }
        assertNull(f.childFragmentManager.findFragmentByTag("HowToEarnPointsSheetFragment"))
        requests.clear(); f.got.clear()
        LoyaltyProgramListener(f).onRefresh()
        waitFor { requests == listOf("GET /loyalty") && f.got.size == 2 }
        assertEquals(setOf(HideLoading::class, OnGetLoyaltyProgramSuccess::class), f.got.map { it::class }.toSet())
        offline()
        PrizeClickHandler(f)(LoyaltyProgram.PrizeItem(42)); points(LoyaltyProgram.Point(PointTypeValue.Birthday))
        waitFor { f.got.count { it == NoAction } == 2 }
    }
}
