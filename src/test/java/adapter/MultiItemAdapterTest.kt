package adapter

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.orders.events.ActionItem
import app.orders.events.EventType
import blog.BlogArticleHolder
import brands.BrandCardHolder
import brands.BrandItemHolder
import com.elmerio.R
import com.elmerio.features.store.orderDetails.cells.OrderOptionCell
import com.elmerio.models.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import products.ProductItemHolder
import storeabout.AboutItemHolder
import storeabout.StoreContactHolder

@RunWith(RobolectricTestRunner::class)
class MultiItemAdapterTest {
    /**
     * A set-up activity gives holders a themed context to inflate layouts and resolve colours.
     */
    private val parent = FrameLayout(Robolectric.buildActivity(Activity::class.java).setup().get())
    /**
     * Every click listener appends here, so tests check both which items were clicked and in what
     * order.
     */
    private val seen = ArrayList<Any?>()

    /**
     * mode picks the row kind; the listener records whatever item a click reports.
     */
    private fun adapter(mode: Int, vararg items: Any) =
        MultiItemAdapter(mode).apply { this.items.addAll(items); clickListener = { item: Any? -> seen += item } }

    /**
     * Creates and binds a holder the way RecyclerView would, with the view type of that position.
     */
    private fun holder(adapter: MultiItemAdapter, position: Int) =
        adapter.onCreateViewHolder(parent, adapter.getItemViewType(position)).also { adapter.onBindViewHolder(it, position) }

    /**
     * Glide puts its target under this tag when a load starts, so a tag means an image load was
     * started.
     */
    private fun loaded(view: View) = view.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag) != null

    @Test fun tagChipsShowNamesReportTagsAndTakeIds() {
        val blogTag = BlogTag(1, "news")
        val tags = arrayOf(Tag(4, "sale"), Tag(null, "new"))
        // Blog tags use mode 0 and plain tags modes 10 and 11; in the plain modes the clicked tag
        // is the one with a null id.
        for ((a, item) in listOf(adapter(0, blogTag) to blogTag, adapter(10, *tags) to tags[1], adapter(11, *tags) to tags[1])) {
            val view = holder(a, a.items.indexOf(item)).itemView as TextView
            assertEquals(if (item is Tag) item.name else blogTag.name, view.text.toString())
            view.performClick()
        }
        assertEquals(listOf(blogTag, tags[1], tags[1]), seen)
        // Mode 10 takes the tag's id, 4; the tag with a null id, at position 1, gives 1.
        assertEquals(listOf(4L, 1L), listOf(adapter(10, *tags).getItemId(0), adapter(10, *tags).getItemId(1)))
        // Mode 11 gives 0 for the tag with no id.
        assertEquals(0L, adapter(11, *tags).getItemId(1))
    }

    @Test fun brandCardsAndRowsPassTheBrand() {
        val brand = Brand(3, "Acme", "")
        val card = holder(adapter(1, brand), 0) as BrandCardHolder
        val row = holder(adapter(2, brand), 0) as BrandItemHolder
        assertEquals("Acme", card.binding.name.text.toString())
        assertEquals("Acme", row.binding.findViewById<TextView>(R.id.brandName).text.toString())
        card.itemView.performClick()
        row.itemView.performClick()
        assertEquals(listOf(brand, brand), seen)
    }

    @Test fun blogArticlesShowTheirFieldsAndLoadAnImageUnlessEmpty() {
        val article = BlogArticle(2, "Spring", "2024-03-01", "Mona", "https://shop.example/a.png")
        // The second article has an empty image, which must not start a load.
        val a = adapter(3, article, BlogArticle(5, "Plain", image = ""))
        val binding = (holder(a, 0) as BlogArticleHolder).binding
        assertEquals(listOf("Spring", "2024-03-01", "Mona"),
            listOf(binding.articleTitle.text.toString(), binding.articleDate.text.toString(), binding.articleAuthor.title))
        assertTrue(loaded(binding.articleImage))
        assertFalse(loaded((holder(a, 1) as BlogArticleHolder).binding.articleImage))
        binding.root.performClick()
        assertEquals(listOf<Any?>(article), seen)
    }

    @Test fun textAndStoreAboutRows() {
        (holder(adapter(4, "Shipping"), 0) as texts.TextItemHolder).binding.let {
            assertEquals("Shipping", it.textValue.text.toString())
            it.root.performClick()
        }
        // The hex icon code is shown as that character: "f095" becomes U+F095.
        val withIcon = StoreAbout(icon = "f095", name = "Call")
        // Without an icon the icon view is gone rather than blank.
        val a = adapter(5, withIcon, StoreAbout(name = "Terms"))
        val rows = listOf(holder(a, 0), holder(a, 1)).map { (it as AboutItemHolder).binding }
        assertEquals(listOf("Call", "Terms"), rows.map { it.aboutName.text.toString() })
        assertEquals(listOf(View.VISIBLE, View.GONE), rows.map { it.aboutIcon.visibility })
        assertEquals("\uf095", rows[0].aboutIcon.text.toString())
        rows[0].root.performClick()
        assertEquals(listOf("Shipping", withIcon), seen)
    }

    @Test fun contactIconsUseTheirIconFont() {
        // Each contact type picks its own icon font; the hex code becomes the character, as in
        // about rows.
        val tiktok = StoreAbout(type = StoreAbout.ContactType.Tiktok, icon = "e07b")
        val a = adapter(6, tiktok, StoreAbout(type = StoreAbout.ContactType.Whatsapp, icon = "e0a1"))
        val icons = listOf(holder(a, 0), holder(a, 1)).map { (it as StoreContactHolder).binding.contactIcon }
        assertEquals(listOf("fonts/awesome.ttf", "fonts/sallaicons.ttf"), icons.map { shadowOf(it.typeface).fontDescription.familyName })
        assertEquals("\ue07b", icons[0].text.toString())
        icons[0].performClick()
        assertEquals(listOf<Any?>(tiktok), seen)
    }

    @Test fun actionRowsUseThePrimaryColourAndPositionIds() {
        val item = ActionItem(EventType.Call, "Call us", "f095", null)
        // The clicked row is at position 1, so its id is 1: ids here follow the position.
        val a = adapter(7, ActionItem(EventType.Url, "Site", null, "u"), item)
        val holder = holder(a, 1)
        val view = (holder as actionlist.ActionItemHolder).binding.actionView
        val primary = parent.context.getColor(R.color.elmerio_primary)
        // Title and icon both take the primary colour, whatever the action type.
        assertEquals(listOf<Any?>("Call us", "\uf095", primary, primary), listOf(view.title, view.icon, view.titleColor, view.iconColor))
        assertEquals(1L, a.getItemId(1))
        holder.itemView.performClick()
        assertEquals(listOf<Any?>(item), seen)
    }

    @Test fun productAndOrderOptionRows() {
        val product = Product(5).apply { name = "Tea"; selectedInCart = true; quantityInCart = 2 }
        // Modes 8 and 9 share one holder; the quantity shows because the product is in the cart.
        for (mode in 8..9) {
            val binding = (holder(adapter(mode, product), 0) as ProductItemHolder).binding
            assertEquals(listOf("Tea", "2", View.VISIBLE), listOf(binding.productName.text.toString(), binding.quantity.text.toString(), binding.quantity.visibility))
            binding.root.performClick()
        }
        val order = OrderProduct(3, options = listOf("Large", "Sugar"))
        // Mode 12 takes a two-argument listener that returns a value; the cell is recorded before
        // the item.
        val options = MultiItemAdapter(12).apply { items += order; clickListener = { cell: OrderOptionCell, item: Any -> seen += cell; seen += item; 0 } }
        val cell = holder(options, 0).itemView as OrderOptionCell
        // Options are joined with a comma and a space.
        assertEquals("Large, Sugar", cell.text.toString())
        cell.performClick()
        assertEquals(listOf(product, product, cell, order), seen)
        // The id comes from the order product's id, 3, not from the position.
        assertEquals(3L, options.getItemId(0))
    }

    @Test fun syncCartSelectionMarksCartProductsAndANullCartUnmarksAll() {
        val products = listOf(Product(1).apply { selectedInCart = true }, Product(2))
        var redrawn = 0
        val a = adapter(8, *products.toTypedArray()).apply {
            // Counts full redraws; each sync should cause exactly one.
            registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() { override fun onChanged() { redrawn++ } })
        }
        // Only product 2 is in the cart: product 1 loses its mark, product 2 gains it with
        // quantity 1.
        a.syncCartSelection(arrayListOf(ProductDetails(productId = 2)))
        assertEquals(listOf(false, true), products.map { it.selectedInCart })
        assertEquals(1, products[1].quantityInCart)
        // A null cart clears every mark and still redraws once.
        a.syncCartSelection(null)
        assertEquals(listOf(false, false), products.map { it.selectedInCart })
        assertEquals(2, redrawn)
    }
}
