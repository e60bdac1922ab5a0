package com.elmerio.features.store.blogArticle

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import bindings.ScreenBinding
import callbacks.ArticleLoadFailed
import callbacks.ArticleLoaded
import com.elmerio.R
import com.elmerio.bases.BaseFragment
import viewmodels.ViewModelFactoryHelper

/** A blog article (argument "article_id"): its title and text, or that it could not be loaded. */
class BlogArticleFragment : BaseFragment<ScreenBinding, BlogArticleViewModel>() {
    private val articleViewModel by viewModels<BlogArticleViewModel>()

    override fun getViewModel() = articleViewModel

    override fun getDefaultViewModelProviderFactory() = ViewModelFactoryHelper.create(this, super.getDefaultViewModelProviderFactory())

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) = ScreenBinding.inflate(inflater, container, R.layout.fragment_status)

    /**
     * requireArguments throws without arguments; a missing "article_id" reads as 0.
     */
    override fun setupViews() = articleViewModel.loadArticle(requireArguments().getLong("article_id"))

    /**
     * The root must be a TextView, and binding!! throws once the view is gone.
     */
    override fun showState(state: Any?) {
        (binding!!.root as TextView).text = when (state) {
            is ArticleLoaded -> "${state.article.title}\n\n${state.article.content}"
            // Matched by equality, not by type; any other state leaves the text as it is.
            ArticleLoadFailed -> getString(R.string.article_load_failed)
            else -> return
        }
    }
}
