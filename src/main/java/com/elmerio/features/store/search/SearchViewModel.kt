package com.elmerio.features.store.search

import com.elmerio.bases.BaseViewModel
import com.elmerio.models.BaseModel

/** The product search: where paging stands and whether a page is loading. */
class SearchViewModel : BaseViewModel() {
    var pagination = BaseModel.Pagination()
    var isLoading = false
}
