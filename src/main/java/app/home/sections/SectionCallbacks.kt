package app.home.sections

import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.loadImage
import com.elmerio.models.HomePageModel
import com.elmerio.models.Product

/** The callbacks of a home section of products or of a category. */
class SectionCallbacks {
    /**
     * Either argument may be null.
     */
    var onProductsClick: ((products: ArrayList<Product>?, title: String?) -> Unit)? = null
    var onCategoryClick: ((categoryId: Long?, type: String?, title: String?) -> Unit)? = null
}

/** A home category section: the category's card; a tap opens the category. */
internal class CategorySectionHolder(val card: CategoryCardView) : RecyclerView.ViewHolder(card) {
    /**
     * Separate from SectionCallbacks; the click action gets this holder and reads it from here.
     */
    var onCategoryClick: ((categoryId: Long?, type: String?, title: String?) -> Unit)? = null

    fun bind(settings: HomePageModel.Settings) {
        card.titleView.text = settings.title
        card.imageView.loadImage(settings.image)
        // The listener is replaced on every bind, so a recycled card opens the section it shows
        // now.
        card.setOnClickListener(CategoryClickAction(this, settings))
    }
}
