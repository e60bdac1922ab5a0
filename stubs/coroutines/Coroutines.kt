// Stands in for kotlinx-coroutines names (renamed), over the real library.
package coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.handleCoroutineException
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Ignores mask; a null context or start takes the default.
 */
object CoroutineHelper {
    /** launch with defaults for the null context and start; mask marks them. */
    @JvmStatic
    fun launch(scope: CoroutineScope?, context: CoroutineContext?, start: CoroutineStart?, block: suspend CoroutineScope.() -> Unit, mask: Int): Job =
        scope!!.launch(context ?: EmptyCoroutineContext, start ?: CoroutineStart.DEFAULT, block)
}

object ExceptionHandler {
    @OptIn(InternalCoroutinesApi::class)
    @JvmStatic
    fun handle(context: CoroutineContext, t: Throwable) = handleCoroutineException(context, t)
}
