// Stands in for kotlinx-coroutines' continuation with a context (renamed).
package contexts

import kotlin.coroutines.CoroutineContext

interface ContextSource

class ContextHolder<T>(val context: CoroutineContext) : ContextSource
