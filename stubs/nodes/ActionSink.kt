// Stands in for a Compose modifier node's consumer (renamed): it accepts the scanner's holder.
package nodes

import scanner.ItemHolder

fun interface ActionSink<T> {
    fun accept(holder: ItemHolder)
}
