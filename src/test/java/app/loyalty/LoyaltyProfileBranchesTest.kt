package app.loyalty

import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.databinding.BranchItemBinding
import app.databinding.PlaceholderBinding
import branch.BranchViewHolder
import branch.PlaceholderViewHolder
import com.elmerio.App
import com.elmerio.R
import com.elmerio.models.Branch
import com.elmerio.models.LoyaltyProgram
import hc.LoyaltyBannerViewHolder
import hc.LoyaltyPointsViewHolder
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import preferences.UserPreferences

@RunWith(RobolectricTestRunner::class)
class LoyaltyProfileBranchesTest {
    private val ctx get() = org.robolectric.RuntimeEnvironment.getApplication() as App
    private val words get() = ctx.component.languageWords
    /**
     * A getter, so every access builds a new parent.
     */
    private val parent get() = FrameLayout(ctx)
    /**
     * Two points and two prizes; the second point is the one the points adapter test expects back.
     */
    private val program = LoyaltyProgram("img", arrayListOf(LoyaltyProgram.Point(LoyaltyProgram.PointTypeValue.Birthday), LoyaltyProgram.Point(LoyaltyProgram.PointTypeValue.Share, shareStoreUrl = "u")),
        arrayListOf(LoyaltyProgram.PrizeItem(1, "Mug", 50), LoyaltyProgram.PrizeItem(2, "Cap", 80)))

    @Test fun loyaltyAdapterBindsBannerAndProgram() {
        val calls = mutableListOf<Any?>()
        val adapter = LoyaltyAdapter().apply {
            loyaltyProgram = program; visiblePrizeCount = 1
            onLoginClick = { calls += "login" }; onPointsClick = { calls += it }; onLinkClick = { calls += "link" }
            onPrizeClick = { calls += it }; onRedeemClick = { calls += "redeem" }
        }
        // Two items, even though visiblePrizeCount is 1.
        assertEquals(2, adapter.itemCount)
        val banner = adapter.onCreateViewHolder(parent, 0) as LoyaltyBannerViewHolder
        ctx.component.userPreferences.loyaltyPoints.value = UserPreferences.Points(120)
        adapter.onBindViewHolder(banner, 0)
        assertEquals("120", banner.binding.pointsTxt.text.toString())
        // With points set, the points are shown and the login view is hidden.
        assertEquals(listOf(View.VISIBLE, View.GONE), listOf(banner.binding.pointsContainer.visibility, banner.binding.loginView.visibility))
        ctx.component.userPreferences.loyaltyPoints.value = null
        // Points are read again on every bind, so clearing them and rebinding brings back the
        // login view.
        adapter.onBindViewHolder(banner, 0)
        assertEquals(View.VISIBLE, banner.binding.loginView.visibility)
        banner.binding.loginView.performClick()
        assertEquals(listOf("login"), calls)
    }

    @Test fun loyaltyPointsAdapterBindsOneRow() {
        val adapter = LoyaltyPointsAdapter().apply { loyaltyProgram = program }
        var prize: Any? = null
        adapter.onPrizeClick = { prize = it }
        val holder = adapter.onCreateViewHolder(parent, 0) as LoyaltyPointsViewHolder
        adapter.onBindViewHolder(holder, 0)
        assertEquals(1, adapter.itemCount)
        // The single row holds five children, and child 3 is tied to the second point.
        assertEquals(5, (holder.binding.root as ViewGroup).childCount)
        (holder.binding.root as ViewGroup).getChildAt(3).performClick()
        assertSame(program.points!![1], prize)
    }

    @Test fun branchRowsShowStateAndSelection() {
        // The :from and :to placeholders in working_time are replaced with the branch hours.
        words.mobileApp.strings.putAll(mapOf("processing_time" to "Ready in", "available" to "Available", "working_time" to "Open :from - :to", "closed" to "Closed"))
        val holder = BranchViewHolder(BranchItemBinding(LayoutInflater.from(ctx).inflate(R.layout.cell_branch, parent, false)))
        val b = holder.binding
        val open = Branch(1, "Downtown", true, "20 min")
        holder.bind(open, true)
        // An unselected branch shows no check glyph.
        assertEquals(listOf("Ready in 20 min", "Available", ""), listOf(b.tvInfo, b.tvIsOpen, b.iconCheck).map { it.text.toString() })
        assertEquals(ctx.getColor(R.color.open_text), b.tvIsOpen.currentTextColor)
        holder.bind(Branch(2, "Mall", false, closestTime = Branch.ClosestTime("9", "17")).apply { setSelected(true) }, true)
        // A closed branch shows its closest opening hours, and a selected branch shows the check
        // glyph.
        assertEquals(listOf("Open 9 - 17", "Closed", "\uea9d"), listOf(b.tvInfo, b.tvIsOpen, b.iconCheck).map { it.text.toString() })
        assertEquals(listOf(View.VISIBLE, View.GONE), listOf(b.btnDetails.visibility, b.btnOptions.visibility))
        holder.bind(Branch(3, formatted = Branch.Formatted("1 Main St")), false)
        // Without open or closed state the status is hidden, and binding with false shows options
        // instead of details.
        assertEquals(listOf("1 Main St", View.GONE, View.VISIBLE), listOf(b.tvInfo.text.toString(), b.tvIsOpen.visibility, b.btnOptions.visibility))
        val clicked = mutableListOf<Long?>()
        holder.onDetailsClick = { clicked += it.id }; holder.onOptionsClick = { clicked += -it.id!! }
        b.btnDetails.performClick(); b.btnOptions.performClick()
        assertEquals(listOf(3L, -3L), clicked)
        holder.bind(open, true)
        // Rebinding the open branch must bring the status back, because holders are reused.
        assertEquals(View.VISIBLE, b.tvIsOpen.visibility)
        val placeholder = PlaceholderViewHolder(PlaceholderBinding(LayoutInflater.from(ctx).inflate(R.layout.cell_branch_placeholder, parent, false)))
        assertTrue(placeholder.binding.root.background is GradientDrawable)
        assertEquals(ui.themeColor, placeholder.binding.tvTitle.currentTextColor)
    }
}
