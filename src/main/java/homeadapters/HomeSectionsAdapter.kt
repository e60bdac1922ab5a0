package homeadapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ProductGridBinding
import app.databinding.ProductRowBinding
import app.databinding.SectionHeaderBinding
import app.home.sections.BannerCountdownTimer
import app.home.sections.CategoryCardView
import app.home.sections.CategorySectionHolder
import app.home.sections.CountdownSectionHolder
import app.home.sections.FixedBannerView
import app.home.sections.GridRowHolder
import app.home.sections.IndexClickAction
import app.home.sections.IsEmptyImagePredicate
import app.home.sections.SectionCallbacks
import app.home.sections.SectionClickAction
import app.home.sections.SectionHeaderHolder
import app.home.sections.SectionTitleClickAction
import app.home.sections.SnappingRowHolder
import com.elmerio.R
import com.elmerio.models.BlogArticle
import com.elmerio.models.HomePageModel
import com.elmerio.models.HomePageModel.Kind
import com.elmerio.models.Product

/** The home page's sections, each kind in its own holder: a product opens, a category opens, a blog article opens, a card's cart icon adds to the cart. */
class HomeSectionsAdapter(
    private val openProduct: (Product) -> Unit,
    private val openCategory: (Long) -> Unit,
    private val addToCart: (Long, String?) -> Unit,
    private val openArticle: (BlogArticle) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /** The sections shown: those of no known kind, and banners with no photo, are dropped. */
    var sections: List<HomePageModel> = emptyList()
        set(value) {
            // Unknown kinds are dropped here because getItemViewType unwraps kind with !!. A
            // banner counts as empty by its settings image alone.
            field = value.filter { it.kind != null && !(it.kind == Kind.BANNER && IsEmptyImagePredicate(HomePageModel.PhotoItem(it.settings?.image))) }
            // The whole list may change, so every row rebinds.
            notifyDataSetChanged()
        }
    /** A section's display-all opens its category; the products of a section have no screen of their own. */
    private val callbacks = SectionCallbacks().apply { onCategoryClick = { id, _, _ -> id?.let(openCategory) } }

    override fun getItemCount() = sections.size

    /**
     * The kind's ordinal is the view type, and onCreateViewHolder maps it back through
     * Kind.values().
     */
    override fun getItemViewType(position: Int) = sections[position].kind!!.ordinal

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (Kind.values()[viewType]) {
            Kind.GRID -> GridRowHolder(ProductGridBinding(inflater.inflate(R.layout.section_product_grid, parent, false))).apply {
                // The grid reports an index through the holder. Each bind sets onIndexClick to
                // open that section's product.
                adapter.onItemClick = IndexClickAction(this)
                adapter.onAddToCart = addToCart
            }
            Kind.ROW -> SnappingRowHolder(ProductRowBinding(inflater.inflate(R.layout.view_products_slider, parent, false))).apply {
                // Reads the holder's onItemClick at tap time, so the one set on the latest bind is
                // used.
                adapter.onItemClick = { onItemClick?.invoke(it) }
                adapter.onAddToCart = addToCart
            }
            Kind.HEADER -> SectionHeaderHolder(SectionHeaderBinding(inflater.inflate(R.layout.view_recycler_with_section, parent, false))).apply {
                // Header items are cast to BlogArticle when tapped.
                adapter.clickListener = { article: Any -> openArticle(article as BlogArticle) }
            }
            // The countdown is not started here. Each bind starts a new one.
            Kind.COUNTDOWN -> CountdownSectionHolder(DataBindingUtil.inflate(inflater, R.layout.section_special_counter, parent, false))
            // Category clicks share the adapter's callbacks, which open the category only when its
            // id is non-null.
            Kind.CATEGORY -> CategorySectionHolder(CategoryCardView(parent.context)).apply { onCategoryClick = callbacks.onCategoryClick }
            // Banners need no holder class of their own. The view is filled on bind through
            // itemView.
            Kind.BANNER -> object : RecyclerView.ViewHolder(FixedBannerView(parent.context)) {}
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A section without settings binds as an empty one, with no products.
        val settings = sections[position].settings ?: HomePageModel.Settings()
        val products = settings.products.orEmpty()
        // Click lambdas are replaced on every bind, so a recycled holder opens the current
        // section's products.
        when (holder) {
            is GridRowHolder -> holder.run { adapter.products = products; onIndexClick = { openProduct(products[it]) } }
            is SnappingRowHolder -> holder.run { adapter.products = products; onItemClick = { openProduct(products[it]) } }
            is SectionHeaderHolder -> holder.binding.run {
                tvSectionTitle.text = settings.title
                // Without a category id, onTitleClick is null.
                holder.onTitleClick = settings.categoryId?.let { id -> { _: String -> openCategory(id) } }
                tvSectionTitle.setOnClickListener(SectionTitleClickAction(holder, settings))
                tvDisplayAll.setOnClickListener(SectionClickAction(settings.categoryId == null, callbacks, settings))
                // The article list is replaced, not appended, on each bind.
                holder.adapter.run { items.clear(); items.addAll(settings.articles.orEmpty()); notifyDataSetChanged() }
            }
            is CountdownSectionHolder -> holder.run {
                binding.labelText.text = settings.title
                // The shown count is the time left (millisInFuture less an endMillis of 0), to the section's end; its tick reads the units'
                // words, so it runs once the store's words are loaded.
                timer?.cancel()
                // The cancel above stops a recycled holder's old countdown. With no end time, or
                // any of the four unit words missing, timer stays null. An end 90 s ahead starts
                // at 90000 ms.
                timer = settings.endTime?.takeIf { listOf("day", "hour", "minute", "second").all { languageWords[it] != null } }
                    ?.let { BannerCountdownTimer(it - System.currentTimeMillis(), 0, this).apply { start() } }
            }
            is CategorySectionHolder -> holder.bind(settings)
            else -> (holder.itemView as FixedBannerView).setData(settings)
        }
    }
}
