package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.databinding.TaggedBinding
import com.elmerio.R
import com.elmerio.views.widgets.ActionView

/** A blog article card (item_blog_article). */
class ItemBlogArticleBinding(root: View) : TaggedBinding(root, 5) {
    /**
     * Indexes 1 to 4 are each below the 5 passed to TaggedBinding.
     */
    val articleImage: ImageView = view(1)
    val articleTitle: TextView = view(2)
    val articleDate: TextView = view(3)
    val articleAuthor: ActionView = view(4)

    companion object {
        @JvmStatic fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            ItemBlogArticleBinding(inflater.inflate(R.layout.item_blog_article, parent, attach))
    }
}

/** A product row (item_dynamic_product). */
class ItemDynamicProductBinding(root: View) : TaggedBinding(root, 3) {
    /**
     * Indexes 1 and 2 are each below the 3 passed to TaggedBinding.
     */
    val productName: TextView = view(1)
    val quantity: TextView = view(2)

    companion object {
        @JvmStatic fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            ItemDynamicProductBinding(inflater.inflate(R.layout.item_dynamic_product, parent, attach))
    }
}
