package app.flow

/** The API's answer envelope: a message for the user and the data. */
data class MsgResponse<T>(val message: String? = null, val data: T? = null)
