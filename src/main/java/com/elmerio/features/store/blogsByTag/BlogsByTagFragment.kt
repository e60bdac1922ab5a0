package com.elmerio.features.store.blogsByTag

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import blogs.PagingEventWrapper
import bindings.ScreenBinding
import com.elmerio.R
import com.elmerio.bases.BaseFragment
import com.elmerio.models.ArticleModel
import viewmodels.ViewModelFactoryHelper

/** The blog articles of a tag (argument "tag"), a page at a time: the list's end asks for the next page; a tap opens the article. */
class BlogsByTagFragment : BaseFragment<ScreenBinding, BlogsByTagViewModel>() {
    private val blogsViewModel by viewModels<BlogsByTagViewModel>()
    /**
     * Kept in the fragment, not the view, so a new view after Back shows the pages already loaded.
     */
    private val articles = ArrayList<ArticleModel>()
    /** The last page shown and the page asked for; an empty page is the end. */
    private var shown = 0
    /**
     * asked == shown means no page is on its way; asked == shown + 1 while one is. An empty page
     * leaves asked ahead, so no further page is ever asked.
     */
    private var asked = 0

    private val adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = articles.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(TextView(parent.context)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val article = articles[position]
            (holder.itemView as TextView).text = article.title
            holder.itemView.setOnClickListener { navigate(R.id.blogArticleFragment, bundleOf("article_id" to article.id)) }
            // Only the last row asks, and only when nothing is pending. For example, with shown =
            // asked = 2, binding it asks page 3, and rebinding it does nothing until page 3 is
            // shown.
            if (position == articles.size - 1 && asked == shown) loadPage(shown + 1)
        }
    }

    override fun getViewModel() = blogsViewModel

    override fun getDefaultViewModelProviderFactory() = ViewModelFactoryHelper.create(this, super.getDefaultViewModelProviderFactory())

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) = ScreenBinding.list(inflater.context, adapter)

    override fun setupViews() {
        // On a new view, asked is already past 0, so page 1 is not loaded twice.
        if (asked == 0) loadPage(1)
    }

    /** Asked after the list's layout, as the answer may change the list at once. */
    private fun loadPage(page: Int) {
        asked = page
        // A missing "tag" is sent as an empty tag.
        requireView().post { blogsViewModel.loadPage(requireArguments().getString("tag").orEmpty(), page) }
    }

    override fun showState(state: Any?) {
        val result = (state as? PagingEventWrapper)?.result ?: return
        // Null data counts as an empty page; entries that are not ArticleModel are dropped.
        val page = (result.data as List<*>?).orEmpty().filterIsInstance<ArticleModel>()
        // Drops answers for another page, a second answer for the same page, and an empty page,
        // which marks the end.
        if (result.page != asked || shown == asked || page.isEmpty()) return
        shown = asked
        articles += page
        // For example, 20 rows plus a page of 10 gives size 30, so rows 20 to 29 are inserted.
        adapter.notifyItemRangeInserted(articles.size - page.size, page.size)
    }
}
