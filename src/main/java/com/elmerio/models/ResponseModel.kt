package com.elmerio.models

/** The API's answer envelope. */
data class ResponseModel<T>(
    var data: T? = null,
    var message: String? = null
)
