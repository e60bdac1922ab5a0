package com.elmerio.features.store.blogArticle

import callbacks.BlogArticleErrorLambda
import callbacks.MultiActionLambda
import com.elmerio.bases.BaseViewModel
import repositories.BlogRepository

/** Loads one blog article: ArticleLoaded on success, ArticleLoadFailed on an error. */
class BlogArticleViewModel(private val repository: BlogRepository) : BaseViewModel() {
    /**
     * The answer goes to MultiActionLambda with 0 and an error to BlogArticleErrorLambda; each
     * call builds both afresh.
     */
    fun loadArticle(id: Long) {
        val onLoaded = MultiActionLambda(this, 0)
        fetchData(repository.getArticle(id), { onLoaded(it) }, BlogArticleErrorLambda(this))
    }
}
