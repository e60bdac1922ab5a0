package app.databinding

import android.graphics.drawable.GradientDrawable
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.RecyclerView
import com.elmerio.App
import com.elmerio.R
import com.elmerio.models.LanguageWords
import com.elmerio.views.*
import com.elmerio.views.widgets.*
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BindingsTest {
    /**
     * Reads the application on each access; the cast fails if it is not App.
     */
    private val ctx get() = org.robolectric.RuntimeEnvironment.getApplication() as App
    private fun text() = ElmerioTextView(ctx)
    /**
     * Solid fill colour of a GradientDrawable background; throws if that background has no colour.
     */
    private fun fill(v: View) = ((v.background as GradientDrawable).color!!.defaultColor)

    @Test fun notifyFormBindsWordsAndStylesFields() {
        val b = FragmentNotifyAvailabilityBinding(null, View(ctx), ElmerioButtonView(ctx), EmailView(ctx), PhoneNumberView(ctx), ElmerioIcons(ctx),
            ConstraintLayout(ctx), text(), text(), text(), text())
        b.languageWords = LanguageWords().apply { pages.products.putAll(mapOf("notify_availability_title" to "T", "notify_availability_subtitle" to "S", "notify_availability" to "Notify")) }
        // Bindings are applied on the main looper, so it is idled before reading.
        b.invalidateAll()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("T", "S", "Notify"), listOf(b.titleText, b.subtitleText, b.notifyButton).map { it.text.toString() })
        assertEquals(ctx.getColor(R.color.card_background), fill(b.emailView))
        assertEquals(4f, (b.phoneView.background as GradientDrawable).cornerRadius) // 4dp at mdpi
    }

    @Test fun tabsScreenShowsNoContentWord() {
        val empty = NewEmptyStateView(ctx)
        val b = FragmentTabsContentBinding(null, View(ctx), empty, Guideline(ctx), ConstraintLayout(ctx), RecyclerView(ctx), RecyclerView(ctx),
            ElmerioSwipeToRefreshLayout(ctx), TabLayout(android.view.ContextThemeWrapper(ctx, R.style.Theme_MaterialComponents_Light)), View(ctx), CustomToolbarView(ctx))
        b.languageWords = LanguageWords().apply { common.elements["no_content"] = "Nothing here" }
        // executePendingBindings applies them at once, with no looper idle.
        b.invalidateAll(); b.executePendingBindings()
        assertEquals("Nothing here", empty.titleView.text.toString())
        assertEquals(ctx.getColor(R.color.card_background), fill(b.gridRecyclerView))
    }

    @Test fun fixedStyleBindingsApplyTheirStyles() {
        val inflater = LayoutInflater.from(ctx)
        val scanner = FragmentScannerBinding(inflater.inflate(R.layout.fragment_scanner, null))
        val status = ItemOrderStatusBinding(inflater.inflate(R.layout.item_order_status, null))
        val counter = ItemCounterBinding(inflater.inflate(R.layout.item_counter, null))
        val header = ItemHeaderBinding(inflater.inflate(R.layout.item_header, null))
        val detail = FragmentProfileDetailBinding(null, View(ctx), AppCompatImageView(ctx), ConstraintLayout(ctx), ConstraintLayout(ctx), RecyclerView(ctx), View(ctx), text(), text(), text(), text())
        val edit = ItemCounterEditBinding(null, View(ctx), AppCompatImageView(ctx), AppCompatImageView(ctx), ElmerioCounterEditText(ctx), ConstraintLayout(ctx))
        // Inflated bindings are already pending; the hand-built ones are marked by invalidateAll.
        detail.invalidateAll(); edit.invalidateAll()
        assertTrue(scanner.hasPendingBindings())
        shadowOf(Looper.getMainLooper()).idle()
        // One looper pass settles every binding, inflated or hand-built.
        assertFalse(listOf(scanner, status, counter, header, detail, edit).any { it.hasPendingBindings() })
        assertEquals(ctx.getColor(R.color.scanner_panel), fill(scanner.backgroundView))
        assertEquals(R.id.previewView, scanner.previewView.id)
        assertEquals(R.id.counterText, counter.counterText.id)
        assertEquals(ctx.getColor(R.color.pill_background), fill(status.valueText))
        assertEquals(ctx.getColor(R.color.profile_header_fill), fill(detail.headerLayout))
        assertEquals(ctx.getColor(R.color.stroke_grey), fill(edit.incrementButton))
        // The root keeps its binding, so the lookup returns the same object.
        assertSame(header, databinding.ViewDataBinding.getBinding(header.root))
    }
}
