// Stands in for androidx.concurrent's CallbackToFutureAdapter.Completer and Resolver (renamed).
package z1

class h_2(@JvmField val future: t4.j_2) {
    fun a(value: Any?): Boolean = future.j(value)
    fun b(): Boolean = future.cancel(false)
    fun c(error: Throwable): Boolean = future.k(error)

    fun interface Resolver {
        fun attachCompleter(completer: h_2): Any?
    }
}
