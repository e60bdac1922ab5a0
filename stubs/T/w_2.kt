// Stands in for a Compose modifier-node collector (renamed): c keeps each node handed to it, in order.
package T

class w_2 {
    val nodes = mutableListOf<Any?>()

    fun c(value: Any?) {
        nodes += value
    }
}
