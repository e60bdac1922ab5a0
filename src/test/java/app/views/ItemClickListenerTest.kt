package app.views

import android.app.Activity
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import app.customfields.CustomFieldAdapter
import com.elmerio.models.CustomField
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
        assertEquals(listOf("9"), seen)
    }
}
