package paging

/** One answer of a paged API call: the page's data and the page it was. */
data class ApiResult<T>(val data: T?, val page: Int = 1)
