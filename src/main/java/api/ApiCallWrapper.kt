package api

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

/** A request block as a cold Flow (kind 2 is the only kind used). */
class ApiCallWrapper(private val block: suspend (FlowCollector<Any?>) -> Unit, private val kind: Int) : Flow<Any?> by flow({ block(this) })
