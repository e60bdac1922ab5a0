package adapters

import android.content.Context
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.addTextChangedListener
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.customfields.CustomFieldAdapter
import app.views.OptionAdapter
import com.elmerio.R
import com.elmerio.models.Brand
import com.elmerio.models.Comment
import com.elmerio.models.CustomField
import com.elmerio.models.Product
import com.elmerio.models.StoreScope
import com.elmerio.models.Tag
import com.elmerio.views.SendCommentCell
import com.elmerio.views.TagView
import productviews.ProductCardView

/** The product-details rows, a plain vertical list: each row hands its value to the screen's callback for its kind. */
class ProductDetailsAdapter(
    val context: Context,
    val onSubmit: (Any?) -> Unit,
    val onQuantityChanged: (Any?) -> Unit,
    val onOptionText: (Any?) -> Unit,
    val onSendComment: (Any?) -> Unit,
    val onReportComment: (Any?) -> Unit,
    val onProductClick: (Any?) -> Unit,
    val onUploadFile: (Any?) -> Unit,
    val onSubmitAnswer: (Any?) -> Unit,
    val onBundleClick: (Any?) -> Unit,
    val onVariantSelected: (Any?) -> Unit,
    val onBranchesClick: (Any?) -> Unit,
    val onBrandClick: (Any?) -> Unit,
    val onCustomFieldClick: (Any?) -> Unit,
    val onTagClick: (Any?) -> Unit,
) {
    /**
     * Rows are appended in call order. Methods that add rows add them again on each call; only
     * offers, prize, custom fields and comments replace their contents.
     */
    val view = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
    /**
     * These containers are placed once by showProduct, so their show methods take effect on screen
     * only after it has run.
     */
    private val comments = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
    private val customFields = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context) }
    private val offers = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
    /**
     * Stays hidden until showPrize makes it visible.
     */
    private val prize = TextView(context).apply { visibility = View.GONE }
    /** Shows (a view) or closes (null) the web content's sheet. */
    var onWebContent: (Any?) -> Unit = {}
    /** A product card's cart icon: the product's id and type. */
    var onAddToCart: ((Long, String?) -> Unit)? = null
    /** The answer's uploaded files, each removable. */
    val attachments = OptionAdapter()

    /**
     * Appends the row at the end of view. The click passes the value bound at creation, not a
     * later one.
     */
    private fun row(text: CharSequence?, value: Any?, onClick: (Any?) -> Unit) =
        TextView(context).apply { this.text = text; setOnClickListener { onClick(value) } }.also { view.addView(it) }

    /**
     * Every edit reports the whole current text, not just the change.
     */
    private fun field(hint: Int, onChange: (String) -> Unit) =
        EditText(context).apply { setHint(hint); addTextChangedListener { onChange(it.toString()) } }.also { view.addView(it) }

    /** The rows every product has: add to cart, quantity, an option's text, its offers, custom fields and comments, the comment box, the web content. */
    fun showProduct() {
        row(context.getString(R.string.add_to_cart), null, onSubmit)
        // Empty or non-numeric input reports nothing, so the last valid quantity stands: "12"
        // reports 12, "1a" reports nothing.
        field(R.string.quantity) { text -> text.toIntOrNull()?.let(onQuantityChanged) }
        field(R.string.option_value, onOptionText)
        view.addView(offers)
        view.addView(prize)
        view.addView(customFields)
        view.addView(comments)
        // The send callback's second argument is dropped and only the text reaches onSendComment;
        // setup runs after the callback is assigned.
        view.addView(SendCommentCell(context).apply { argOnSendFeedbackClicked = { text, _ -> onSendComment(text) }; setup() })
        view.addView(WebView(context).apply {
            webChromeClient = object : WebChromeClient() {
                // The callback argument is ignored; hiding goes through onWebContent(null).
                override fun onShowCustomView(customView: View, callback: CustomViewCallback?) = onWebContent(customView)
                override fun onHideCustomView() = onWebContent(null)
            }
        })
    }

    /** The price offers, in place of those shown before. */
    fun showOffers(texts: List<String>) {
        // Clearing first keeps repeated calls from stacking old offers.
        offers.removeAllViews()
        texts.forEach { offers.addView(TextView(context).apply { text = it }) }
    }

    /** The loyalty prize that this product is, in place of the one shown before. */
    fun showPrize(text: CharSequence) = prize.run { this.text = text; visibility = View.VISIBLE }

    fun showComments(list: List<Comment>) {
        // Each comment adds two views, its text and a report button.
        comments.removeAllViews()
        list.forEach { comment ->
            comments.addView(TextView(context).apply { text = comment.content })
            // onReportComment gets comment.id, which is null when the comment has none.
            comments.addView(TextView(context).apply { setText(R.string.report_comment); setOnClickListener { onReportComment(comment.id) } })
        }
    }

    /** The products the customer may like, as cards: a tap opens one, its cart icon adds it. */
    fun showProducts(products: List<Product>) = products.forEach { product ->
        view.addView(ProductCardView(context).apply { bind(product); argOnAddToCartClick = onAddToCart; setOnClickListener { onProductClick(product) } })
    }

    /** A question to answer with a file: upload, the uploaded files, submit. */
    fun showQuestion(id: Long) {
        row(context.getString(R.string.upload_file), id, onUploadFile)
        // Every question shares the one attachments adapter, so each shows the same file list.
        view.addView(RecyclerView(context).apply { layoutManager = LinearLayoutManager(context); adapter = attachments })
        row(context.getString(R.string.submit_answer), id, onSubmitAnswer)
    }

    fun showBundle(products: ArrayList<Product>) = row(context.getString(R.string.bundle_products), products, onBundleClick)

    /**
     * One row per variant, in the map's iteration order; a tap gives the variant's id.
     */
    fun showVariants(variants: Map<Long, String>) = variants.forEach { (id, name) -> row(name, id, onVariantSelected) }

    fun showBranches(scopes: ArrayList<StoreScope>) = row(context.getString(R.string.available_branches), scopes, onBranchesClick)

    fun showBrand(brand: Brand) = row(brand.name, brand, onBrandClick)

    /**
     * A new adapter on each call, with the click callback set on it before it is attached.
     */
    fun showCustomFields(fields: List<CustomField>) { customFields.adapter = CustomFieldAdapter(fields).also { it.onFieldClick = onCustomFieldClick } }

    fun showTags(tags: List<Tag>) = tags.forEach { tag ->
        view.addView(TagView(context).apply { text = tag.name; onTagItemClick = { onTagClick(tag) } })
    }
}
