// Stands in for kotlin.collections.last as the tree encoder calls it (renamed).
package lookup

object ValueLookupKt {
    @JvmStatic
    fun last(list: List<*>): Any? = list.last()
}
