package com.elmerio.features.store.allComments

import com.elmerio.bases.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import app.flow.CommentRepository
import data.ProductCommentRepository
import javax.inject.Inject

@HiltViewModel
class AllCommentsViewModel @Inject constructor(
    private val storeRepository: CommentRepository,
    private val prodRepository: ProductCommentRepository,
) : BaseViewModel() {

    /**
     * Both loaders emit into the same listFlow, so whichever load ran last supplies the list that
     * fragments collect.
     */
    fun loadStoreComments(pageId: String) {
        collectFlow(storeRepository.loadStoreComments(pageId)) { listFlow.emit(it) }
    }

    fun loadProductComments(postId: Long) {
        collectFlow(prodRepository.loadProductComments(postId)) { listFlow.emit(it) }
    }

}
