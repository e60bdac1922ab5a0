package blog

import androidx.recyclerview.widget.RecyclerView
import databinding.ItemBlogArticleBinding

/**
 * itemView is binding.root.
 */
class BlogArticleHolder(val binding: ItemBlogArticleBinding) : RecyclerView.ViewHolder(binding.root)
