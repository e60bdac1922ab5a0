// Stands in for a coroutine job handle (renamed): b cancels it.
package xf

class i {
    var isCancelled = false
        private set

    fun b() {
        isCancelled = true
    }
}
