/*
 * Backs a RecyclerView whose rows are all one kind, chosen once by the mode integer passed at
 * construction. Every adapter callback branches on that mode. onCreateViewHolder builds the
 * matching holder, and onBindViewHolder casts both the holder and the item to the types that mode
 * expects and wires up click handling. getItemId derives an id from the item. Items live in one
 * shared untyped list, so callers must fill it with objects of the type the mode expects.
 * syncCartSelection and handleProductsListAction change that list or the products in it, then
 * redraw every row.
 */
package adapter

import actionlist.ActionItemHolder
import actions.ClickAction
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import blog.BlogArticleHolder
import brands.BrandCardHolder
import brands.BrandCardView
import brands.BrandItemHolder
import brands.BrandItemView
import callbacks.ClickListener
import chips.StoreAboutHolder
import com.elmerio.R
import com.elmerio.features.store.orderDetails.cells.OrderOptionCell
import com.elmerio.models.BlogArticle
import com.elmerio.models.BlogTag
import com.elmerio.models.Brand
import com.elmerio.models.OrderProduct
import com.elmerio.models.Product
import com.elmerio.models.ProductDetails
import com.elmerio.models.StoreAbout
import com.elmerio.models.Tag
import ui.DeviceUtils
import ui.LayoutParams
import app.databinding.ActionItemBinding
import databinding.ItemBlogArticleBinding
import databinding.ItemDynamicProductBinding
import app.databinding.ItemStoreAboutBinding
import app.databinding.StoreAboutBinding
import app.databinding.StoreContactBinding
import app.databinding.TextItemBinding
import app.orders.events.ActionItem
import ui.DimenUtils
import holders.OrderOptionHolder
import app.views.ItemClickListener
import products.ProductItemHolder
import storeabout.AboutItemHolder
import storeabout.StoreContactHolder
import texts.TextItemHolder

// viewType selects which kind of item this adapter holds and how each item is bound.
class MultiItemAdapter private constructor(val viewType: Int, val items: ArrayList<Any>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Starts with an empty list that callers fill later, for example through
     * handleProductsListAction.
     */
    constructor(viewType: Int) : this(viewType, ArrayList())

    /**
     * Wraps an existing list in mode 10, whose rows are Tag items bound through StoreAboutHolder.
     */
    constructor(items: ArrayList<Any>) : this(10, items)

    /**
     * Holds whatever callback the caller supplies. Modes 8 and 9 cast it to a one-argument
     * function, and the fallback order-option mode casts it to a two-argument function. It must
     * therefore have the shape the mode expects, or the cast fails when rows bind.
     */
    var clickListener: Function<*>? = null

    /**
     * Every branch, including the fallback, returns the list size, so the row count never depends
     * on the mode.
     */
    override fun getItemCount(): Int =
        when (this.viewType) {
            0 -> items.size
            1 -> items.size
            2 -> items.size
            3 -> items.size
            4 -> items.size
            5 -> items.size
            6 -> items.size
            7 -> items.size
            8 -> items.size
            9 -> items.size
            10 -> items.size
            11 -> items.size
            else -> {
                items.size
            }
        }

    /**
     * Each mode reads the id of the item type it stores. Most modes replace a null id with 0, so
     * all items without an id map to the same value. Mode 7 uses the position, and unlisted modes
     * fall back to the base adapter, which returns RecyclerView.NO_ID.
     */
    override fun getItemId(position: Int): Long {
        return when (viewType) {
            0 -> ((items[position] as BlogTag).id ?: 0).hashCode().toLong()
            1 -> ((items[position] as Brand).id ?: 0).hashCode().toLong()
            2 -> ((items[position] as Brand).id ?: 0).hashCode().toLong()
            3 -> ((items[position] as BlogArticle).id ?: 0).hashCode().toLong()
            8 -> (items[position] as Product).id.hashCode().toLong()
            9 -> (items[position] as Product).id.hashCode().toLong()
            7 -> position.toLong()
            // Unlike mode 11, a Tag without an id falls back to its position: a null id at
            // position 3 yields 3, since an Int hashes to itself.
            10 -> (items[position] as Tag).id?.hashCode()?.toLong() ?: position.hashCode().toLong()
            11 -> ((items[position] as Tag).id ?: 0).hashCode().toLong()
            12 -> ((items[position] as OrderProduct).id ?: 0).hashCode().toLong()
            else -> {
                super.getItemId(position)
            }
        }
    }

    /**
     * Mode 6 gives every position its own view type, so a contact row is only recycled into the
     * same position. All other modes report the one shared default type.
     */
    override fun getItemViewType(position: Int): Int =
        when (this.viewType) {
            6 -> position
            else -> super.getItemViewType(position)
        }

    /**
     * Casts the holder and the item to whatever the current mode expects. The fallback branch
     * relies on onCreateViewHolder having wrapped an OrderOptionCell, and it requires OrderProduct
     * items.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (this.viewType) {
            2 -> {
                val item = (holder as BrandItemHolder)
                val data = (items[position] as Brand)
                // The click action carries this adapter and the bound Brand. It is attached before
                // the data is set.
                DeviceUtils.setOnClick(item.binding, ClickAction(12, this, data))
                item.binding.setData(data)
            }
            11 -> {
                val item = (holder as StoreAboutHolder)
                // The item is passed through untyped so that bindItem decides how to render it.
                // The boolean differs per mode: true only for mode 0.
                val data = items[position]
                item.bindItem(data, false)
                DeviceUtils.setOnClick(holder.binding.root, PositionClickListener(position, 7, this))
            }
            1 -> {
                val item = (holder as BrandCardHolder)
                val data = (items[position] as Brand)
                DeviceUtils.setOnClick(item.binding, ClickAction(11, this, data))
                item.binding.setData(data)
            }
            0 -> {
                val item = (holder as StoreAboutHolder)
                val data = items[position]
                item.bindItem(data, true)
                // Each StoreAboutHolder mode passes its own code to PositionClickListener,
                // together with the row position captured at bind time.
                DeviceUtils.setOnClick(holder.binding.root, PositionClickListener(position, 0, this))
            }
            6 -> {
                val item = (holder as StoreContactHolder)
                val data = (items[position] as StoreAbout)
                // TikTok contacts take their glyph from one icon font and every other contact type
                // from another. Both branches set the typeface, so a recycled row never keeps the
                // previous font. The font asset is loaded again on each bind.
                if (data.type == StoreAbout.ContactType.Tiktok) {
                    holder.binding.contactIcon.typeface = Typeface.create(
                        Typeface.createFromAsset(
                            holder.binding.root.context.assets,
                            "fonts/awesome.ttf"
                        ), Typeface.NORMAL
                    )
                } else {
                    holder.binding.contactIcon.typeface = Typeface.create(
                        Typeface.createFromAsset(
                            holder.binding.root.context.assets,
                            "fonts/sallaicons.ttf"
                        ), Typeface.NORMAL
                    )
                }
                // A contact without an icon gets null text, which clears any glyph left from an
                // earlier bind.
                holder.binding.contactIcon.text = data.icon?.let { DeviceUtils.getIconText(it) }
                // The callback comes from the holder, which was built with this adapter, rather
                // than from the adapter's own clickListener field.
                holder.binding.contactIcon.setOnClickListener(
                    ClickListener(
                        13,
                        item.clickListener,
                        data
                    )
                )
            }
            10 -> {
                val item = (holder as StoreAboutHolder)
                val data = items[position]
                item.bindItem(data, false)
                DeviceUtils.setOnClick(holder.binding.root, PositionClickListener(position, 5, this))
            }
            3 -> {
                val item = (holder as BlogArticleHolder)
                val data = (items[position] as BlogArticle)
                item.binding.articleTitle.text = data.name
                item.binding.articleDate.text = data.createdAt
                item.binding.articleAuthor.title = data.author
                // The image load only runs for a non-null, non-empty image string.
                data.image.takeIf { !it.isNullOrEmpty() }
                    ?.let { com.bumptech.glide.d_2.v(item.binding.articleImage, data.image, null, null, 14) }
                DeviceUtils.setOnClick(item.binding.root, ClickAction(12, this, data))
            }
            // Mode 4 reads defensively: a position past the list end, a null entry or a holder of
            // another type leaves the row untouched instead of throwing.
            4 -> {
                (items.getOrNull(position) as String?)?.let { name ->
                    (holder as? TextItemHolder)?.binding?.apply {
                        textValue.text = name
                        // The label this@MultiItemAdapter is needed because inside apply the
                        // receiver is the binding, not the adapter.
                        DeviceUtils.setOnClick(root, ClickAction(26, this@MultiItemAdapter, name))
                    }
                }
            }
            7 -> {
                (holder as ActionItemHolder).binding.root.setOnClickListener(
                    ItemClickListener(
                        this,
                        position,
                        6
                    )
                )
                val item = (items[position] as ActionItem)
                // The title and the icon share one primary color, looked up through the action
                // view.
                val color = DimenUtils.getColor(holder.binding.actionView, R.color.elmerio_primary)
                holder.binding.actionView.apply {
                    title = item.title
                    icon = item.icon
                    titleColor = color
                    iconColor = color
                }
            }
            8 -> {
                val item = (holder as ProductItemHolder)
                val data = (items[position] as Product)
                // The shared callback is copied onto the holder on every bind, so replacing
                // clickListener only reaches rows as they rebind. Modes 8 and 9 bind identically.
                item.clickListener = clickListener as Function1<Any, Unit>?
                item.bind(data)
            }
            9 -> {
                val item = (holder as ProductItemHolder)
                val data = (items[position] as Product)
                item.clickListener = clickListener as Function1<Any, Unit>?
                item.bind(data)
            }
            5 -> {
                val item = (holder as AboutItemHolder)
                val data = (items[position] as StoreAbout)
                item.binding.aboutName.text = data.name.toString()
                val iconView = item.binding.aboutIcon
                // Both outcomes set visibility, so a recycled row never keeps an icon shown or
                // hidden from its previous item.
                data.icon?.let {
                    iconView.text = DeviceUtils.getIconText(it)
                    iconView.visibility = View.VISIBLE
                } ?: run {
                    iconView.visibility = View.GONE
                }
                item.itemView.setOnClickListener(ClickListener(12, item.clickListener, data))
            }
            else -> {
                (holder.itemView as OrderOptionCell).setOrderOptionsData(items[position] as OrderProduct)
                (holder.itemView as OrderOptionCell).setOnOrderOptionCLick(clickListener as Function2<OrderOptionCell, Any, Int>?)
            }
        }
    }

    /**
     * Switches on the adapter's mode rather than the viewType argument, so mode 6's per-position
     * types all produce the same holder kind. Some layouts inflate against parent and others
     * against null, but none attach themselves, since RecyclerView attaches the row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        return when (this.viewType) {
            0 -> StoreAboutHolder(ItemStoreAboutBinding.inflate(LayoutInflater.from(parent.context), null, false))
            10 -> StoreAboutHolder(ItemStoreAboutBinding.inflate(LayoutInflater.from(parent.context), null, false))
            4 -> TextItemHolder(TextItemBinding.inflate(LayoutInflater.from(parent.context), null, false))

            1 -> BrandCardHolder(BrandCardView(parent.context))
            // The custom view inflates item_brand into itself, then takes full width and wraps its
            // height.
            2 -> BrandItemHolder(BrandItemView(parent.context).apply {
                View.inflate(parent.context, R.layout.item_brand, this)
                layoutParams = DimenUtils.createLayoutParams(LayoutParams.FILL, LayoutParams.WRAP)
            })
            11 -> StoreAboutHolder(ItemStoreAboutBinding.inflate(LayoutInflater.from(parent.context), null, false))

            5 -> AboutItemHolder(this, StoreAboutBinding.inflate(LayoutInflater.from(parent.context), parent, false))

            6 -> StoreContactHolder(
                this,
                DataBindingUtil.inflate<StoreContactBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.item_store_contact, parent, false
                )
            )

            3 -> BlogArticleHolder(ItemBlogArticleBinding.inflate(LayoutInflater.from(parent.context), parent, false))

            7 -> ActionItemHolder(
                DataBindingUtil.inflate<ActionItemBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.actions_item, parent, false
                )
            )
            8 -> ProductItemHolder(ItemDynamicProductBinding.inflate(LayoutInflater.from(parent.context), null, false))
            9 -> ProductItemHolder(ItemDynamicProductBinding.inflate(LayoutInflater.from(parent.context), null, false))
            else -> {
                // Every unlisted mode, such as 12, builds an OrderOptionCell, matching the
                // fallback branch in onBindViewHolder.
                OrderOptionHolder(OrderOptionCell(parent.context))
            }
        }

    }

    /**
     * Marks each product as in or out of the cart by finding the first ProductDetails entry whose
     * productId equals the product id. For example, a product with id 5 and a cart entry with
     * productId 5 and a null quantity becomes selected with quantity 1. A null cart list deselects
     * every product. Deselecting leaves quantityInCart unchanged. The list must hold only
     * Products.
     */
    fun syncCartSelection(cartDetailData: ArrayList<*>?) {

        (items as ArrayList<Product>).forEach { product ->
            val cartProduct = cartDetailData?.firstOrNull { cartItem ->
                (cartItem as ProductDetails).let {
                    // Entries without a productId never match, even a product whose own id is
                    // null.
                    it.productId != null && it.productId == product.id
                }
            }
            if (cartProduct != null) {
                product.selectedInCart = true
                product.quantityInCart = (cartProduct as ProductDetails).quantity ?: 1
            } else {
                product.selectedInCart = false
            }
        }

        // Any number of products may have changed, so the whole list is redrawn.
        notifyDataSetChanged()
    }

    /** A page of products: page 1 replaces the list, later pages append to it. */
    fun handleProductsListAction(products: List<Product>?, currentPage: Int) {
        // A null page therefore empties the list on page 1, and on later pages leaves it unchanged
        // but still redraws.
        if (currentPage == 1) items.clear()
        products?.let { items.addAll(it) }
        notifyDataSetChanged()
    }

}
