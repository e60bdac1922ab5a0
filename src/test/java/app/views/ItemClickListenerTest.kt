package app.views

import android.app.Activity
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import app.about.StoreAboutAdapter
import app.branches.BranchAdapter
import app.customfields.CustomFieldAdapter
import app.loyalty.LoyaltyItemAdapter
import app.orders.OrderProductAdapter
import com.elmerio.models.Branch
import com.elmerio.models.CustomField
import com.elmerio.models.LoyaltyProgram
import com.elmerio.models.OrderProduct
import com.elmerio.models.Product
import com.elmerio.models.StoreAbout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ItemClickListenerTest {
    private val parent = FrameLayout(Robolectric.buildActivity(Activity::class.java).setup().get())
    private val seen = ArrayList<Any?>()

    private fun <VH : RecyclerView.ViewHolder> tap(adapter: RecyclerView.Adapter<VH>, position: Int) =
        adapter.onCreateViewHolder(parent, 0).also { adapter.onBindViewHolder(it, position) }.itemView.performClick()

    @Test fun listTapsCallTheirCallbacks() {
        tap(CustomFieldAdapter(listOf(CustomField("4"), CustomField("9"))).apply { onFieldClick = { seen += it } }, 1)
        val prize = LoyaltyProgram.PrizeItem(3)
        tap(LoyaltyItemAdapter(listOf(prize)).apply { onItemClick = { seen += it } }, 0)
        tap(StoreAboutAdapter(listOf(StoreAbout("Policy", "https://shop.example/policy"))).apply { onUrlClick = { seen += it } }, 0)
        val product = Product(12)
        val orders = OrderProductAdapter(listOf(OrderProduct(1), OrderProduct(2, product = product))).apply { onProductClick = { seen += it } }
        tap(orders, 0)
        tap(orders, 1)
        assertEquals(listOf("9", prize, "https://shop.example/policy", product), seen)
    }

    @Test fun selectingABranchMovesTheSelection() {
        val branches = listOf(Branch(1).apply { setSelected(true) }, Branch(2))
        var refreshed = 0
        val adapter = BranchAdapter(branches).apply {
            selectedId = 1
            onSelect = { seen += it }
            registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() { override fun onChanged() { refreshed++ } })
        }
        tap(adapter, 1)
        assertEquals(listOf(false, true), branches.map { it.isSelected })
        assertEquals(2L, adapter.selectedId)
        assertEquals(listOf<Any?>(branches[1]), seen)
        assertEquals(1, refreshed)
    }
}
