package flows

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

/** Stands in for kotlinx-coroutines' SafeFlow (renamed), over the real flow builder: a cold flow running block for each collector; kind 2 is the plain flow { } builder. */
class FlowRequestHolder<T>(block: suspend (FlowCollector<T>) -> Unit, kind: Int) : Flow<T> by flow({ block(this) })
