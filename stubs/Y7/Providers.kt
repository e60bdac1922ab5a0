// Stand-ins for Firebase's Provider (b_2) and Deferred.DeferredHandler (a_2), renamed.
package Y7

fun interface b_2 {
    fun get(): Any?
}

fun interface a_2 {
    fun f(provider: b_2)
}
