package hosts

import android.content.Intent
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import branch.BranchViewHolder
import com.elmerio.R
import com.elmerio.features.menuTheme.branches.BranchesFragment
import com.elmerio.features.menuTheme.branches.EditOrRemoverBranchBottomSheetFragment
import com.elmerio.features.menuTheme.contactRestaurantSheet.ContactRestaurantBottomSheetFragment
import com.elmerio.features.menuTheme.hostBranches.HostBranchesFragment
import com.elmerio.features.store.loyaltyProgram.LoyaltyProgramFragment
import com.elmerio.features.store.loyaltyProgram.subControllers.HowToEarnPointsSheetFragment
import com.elmerio.features.store.notifyMe.NotifyMeSheetFragment
import com.elmerio.models.LoyaltyProgram
import com.elmerio.models.Product
import hc.LoyaltyBannerViewHolder
import hc.LoyaltyPointsViewHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import productdetails.ServerTest

class LoyaltyBranchesHostsTest : ServerTest() {
    /**
     * The activity is created on first use and then shared by every helper in the test.
     */
    private val host by lazy { activity() }

    /**
     * commitNow adds the fragment before returning, so its view exists for the caller. The same
     * fragment is returned so calls can chain.
     */
    private fun <F : Fragment> add(fragment: F) = fragment.also { host.supportFragmentManager.beginTransaction().add(android.R.id.content, it).commitNow() }

    /**
     * Returns null for a row that is not laid out yet. Callers wait for it or cast it directly.
     */
    private fun LoyaltyProgramFragment.row(position: Int) = binding!!.list.findViewHolderForAdapterPosition(position)

    private fun ViewGroup.tap(index: Int) = getChildAt(index).performClick()

    private val nav by lazy { mainNavHost() }

    private fun loyalty(): LoyaltyProgramFragment {
        // Set before the fragment is added so its requests use user 5, as in the selection path
        // "/users/5/...".
        app.component.userPreferences.userId = 5
        val f = add(LoyaltyProgramFragment())
        // Waits until the points row has all five children: four texts at 0..3 and the prize list
        // at 4, which points() and prizes() depend on.
        waitFor { (f.row(1) as? LoyaltyPointsViewHolder)?.binding?.root?.let { (it as ViewGroup).childCount == 5 } == true }
        recordNavigation(f.requireView())
        // Cleared after loading so the later checks see only the requests sent by taps.
        requests.clear(); bodies.clear()
        return f
    }

    private fun LoyaltyProgramFragment.points() = (row(1) as LoyaltyPointsViewHolder).binding.root as ViewGroup
    private fun LoyaltyProgramFragment.prizes() = points().getChildAt(4) as RecyclerView

    @Test fun loyaltyScreenShowsTheProgramAndItsPrizeCountChanges() {
        val f = loyalty()
        assertEquals(listOf("Share", "+5", "Birthday", "+50"), (0..3).map { (f.points().getChildAt(it) as TextView).text.toString() })
        waitFor { f.prizes().childCount == 2 }
        assertEquals("Free coffee", (f.prizes().getChildAt(0) as TextView).text.toString())
        // Lowering prizeCount from 2 to 1 trims both the adapter's count and the shown prizes.
        f.viewModel.prizeCount.value = 1
        waitFor { f.loyaltyAdapter.visiblePrizeCount == 1 && f.prizes().childCount == 1 }
    }

    @Test fun prizePointAndLoginTaps() {
        val f = loyalty()
        waitFor { f.prizes().childCount == 2 }
        f.prizes().tap(1)
        // Choosing a prize posts the selection and then reloads the program, in that order.
        waitFor { requests == listOf("POST /users/5/loyalty/prizes/selection", "GET /loyalty") }
        assertEquals("{\"loyalty_prize_id\":8}", bodies[0])
        // The reload rebinds the prize list, so wait for it before tapping again.
        waitFor { f.prizes().childCount == 2 }
        f.prizes().tap(0)
        assertEquals(R.id.productDetailsFragment19 to 3L, navs[0].first to navs[0].second!!.getLong("product_id"))
        f.points().tap(1)
        assertEquals("https://store.example/share", shadowOf(host).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))
        f.points().tap(3)
        f.points().tap(0)
        f.childFragmentManager.executePendingTransactions()
        val sheet = f.childFragmentManager.findFragmentByTag("HowToEarnPointsSheetFragment") as HowToEarnPointsSheetFragment
        assertEquals(listOf("Share", "+5"), sheet.stepsAdapter.items)
        (f.row(0) as LoyaltyBannerViewHolder).binding.loginView.performClick()
        // drop(1) leaves out the prize product's navigation, so only the later destinations are
        // compared, in order.
        assertEquals(listOf(2131361959, R.id.loginFragment), navs.drop(1).map { it.first })

        // The Order sheet reads this currency symbol: a value of 2 shows as "+2 / 1 SAR".
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("current_symbol", "SAR").commit()
        val order = HowToEarnPointsSheetFragment().apply { arguments = bundleOf("point_item" to LoyaltyProgram.Point(LoyaltyProgram.PointTypeValue.Order, 2)) }
        order.showNow(host.supportFragmentManager, null)
        assertEquals(listOf("Order", "+2 / 1 SAR"), order.stepsAdapter.items)
    }

    /**
     * Only the connection-failure toast counts. A null or other toast text gives false.
     */
    private fun failed() = ShadowToast.getTextOfLatestToast()?.startsWith("Failed to connect") == true

    @Test fun branchListLoadsSelectAddEditDeleteAndItsError() {
        val f = add(BranchesFragment())
        recordNavigation(f.requireView())
        val root = f.requireView() as ViewGroup
        val list = root.getChildAt(1) as RecyclerView
        waitFor { list.childCount == 2 }
        list.tap(1)
        // Tapping row 1 selects branch 13 and marks that row as selected.
        assertEquals(13L to true, f.selectedBranch?.id to f.branches[1].isSelected)
        root.tap(0)
        // With no user id set, adding a branch leads to login.
        assertEquals(R.id.loginFragment, navs.single().first)
        app.component.userPreferences.userId = 7
        root.tap(0)
        // With user 7, the same tap opens the branch form for the selected branch 13.
        assertEquals(13L, shadowOf(host).nextStartedActivityForResult.intent.getLongExtra("branch_id", 0))
        // Edit row 0; delete row 1, and the list loads again without it; delete row 0 with the server gone.
        for ((row, answer) in listOf(0 to 0, 1 to 1, 0 to 1)) {
            // The server stops only before the third pass, so only the last delete fails.
            if (row == 0 && answer == 1) server.shutdown()
            waitFor { list.findViewHolderForAdapterPosition(row) is BranchViewHolder }
            (list.findViewHolderForAdapterPosition(row) as BranchViewHolder).binding.btnOptions.performClick()
            // Runs the sheet's pending transaction so it can be found by tag right after the
            // click.
            f.childFragmentManager.executePendingTransactions()
            val sheet = f.childFragmentManager.findFragmentByTag("EditOrRemoverBranchBottomSheetFragment") as EditOrRemoverBranchBottomSheetFragment
            (sheet.requireView() as ViewGroup).tap(answer)
            f.childFragmentManager.executePendingTransactions()
            // The sheet closes after either choice, even when the delete then fails.
            assertTrue(!sheet.isAdded)
            // Only the successful delete reloads, which leaves one row.
            if (row == 1) waitFor { list.childCount == 1 }
        }
        // Editing row 0 selected branch 12 and started the form with ACTION_BRANCH_FORM.
        assertEquals(12L to BranchesFragment.ACTION_BRANCH_FORM, f.selectedBranch?.id to shadowOf(host).nextStartedActivityForResult.intent.action)
        // The failed delete never reached the stopped server, so only one DELETE is recorded.
        assertEquals(listOf("GET /addresses", "DELETE /addresses/13", "GET /addresses"), requests.filter { "addresses" in it })
        waitFor { failed() }
        // After the failed delete the remaining branch is still listed.
        assertEquals(listOf("Main branch"), f.branches.map { it.name })
    }

    @Test fun contactAndBranchesButtonsAndTheContactSheetsError() {
        val f = nav.open<HostBranchesFragment>(R.id.hostBranchesFragment)
        val buttons = f.requireView() as ViewGroup
        buttons.tap(0)
        f.childFragmentManager.executePendingTransactions()
        val sheet = f.childFragmentManager.findFragmentByTag("ContactRestaurantBottomSheetFragment") as ContactRestaurantBottomSheetFragment
        val rows = sheet.requireView() as ViewGroup
        waitFor { rows.childCount == 2 }
        rows.tap(0)
        val started = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL to "tel:+966501234567", started.action to started.dataString)
        buttons.tap(1)
        nav.childFragmentManager.executePendingTransactions()
        val branches = nav.childFragmentManager.findFragmentById(f.id) as BranchesFragment
        waitFor { branches.branches.size == 2 }
        server.shutdown()
        ContactRestaurantBottomSheetFragment().showNow(host.supportFragmentManager, null)
        waitFor { failed() }
    }

    @Test fun notifyMeSheetFromItsDestinationSendsTheTypedEmailOrShowsTheError() {
        app.component.languageWords.pages.products["notify_availability"] = "Notify me"
        fun sheet(email: String) = nav.open<NotifyMeSheetFragment>(R.id.notifyMeSheetFragment, "option_id" to 5L, "product_id" to 1L,
            "notify_model" to Product.AvailabilityNotify(1, 5, "a@b.c")).also {
            assertEquals("a@b.c" to "Notify me", it.binding!!.emailView.input.text.toString() to it.binding!!.notifyButton.text.toString())
            it.binding!!.emailView.input.setText(email)
            it.binding!!.notifyButton.performClick()
        }
        val sheet = sheet("me@shop.example")
        waitFor { !sheet.isAdded }
        assertEquals("{\"option_id\":5,\"email\":\"me@shop.example\"}", bodies[requests.indexOf("POST /products/1/notify_me")])
        assertEquals("We will tell me@shop.example when product 1 option 5 is back", ShadowToast.getTextOfLatestToast())
        failOn("/products/1/notify_me")
        val failing = sheet("b@shop.example")
        waitFor { ShadowToast.shownToastCount() == 2 }
        assertEquals("HTTP 500: Server down" to true, ShadowToast.getTextOfLatestToast() to failing.isAdded)
    }
}
