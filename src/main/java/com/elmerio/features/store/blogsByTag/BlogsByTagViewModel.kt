package com.elmerio.features.store.blogsByTag

import callbacks.MultiActionLambda
import com.elmerio.bases.BaseViewModel
import repositories.BlogRepository
import javax.inject.Inject

/** The blogs of one tag, page by page (each page arrives through MultiActionLambda 19). */
class BlogsByTagViewModel @Inject constructor(val blogRepository: BlogRepository) : BaseViewModel() {
    fun loadPage(tag: String, page: Int) {
        val onPage = MultiActionLambda(this, 19)
        // The page number is passed on as given; the fragment counts pages from 1.
        executeRequest(blogRepository.getArticlesByTag(tag, page), { onPage(it) })
    }
}
