// Stands in for androidx.concurrent's CallbackToFutureAdapter.getFuture (R8-merged statics,
// renamed): x makes a future and hands its completer to the resolver.
package r7

object b_2 {
    @JvmStatic
    fun x(resolver: z1.h_2.Resolver): o7.o_2 {
        val future = t4.j_2()
        val completer = z1.h_2(future)
        try {
            resolver.attachCompleter(completer)
        } catch (e: Exception) {
            completer.c(e)
        }
        return future
    }
}
