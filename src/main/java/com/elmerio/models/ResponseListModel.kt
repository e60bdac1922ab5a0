package com.elmerio.models

/** The API's answer envelope for a list. */
data class ResponseListModel<T>(var data: ArrayList<T>? = null, var message: String? = null)
