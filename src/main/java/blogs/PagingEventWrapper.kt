package blogs

import paging.ApiResult

/** The blogs-by-tag screen's state: one page of the paged result. */
data class PagingEventWrapper(val result: ApiResult<*>)
