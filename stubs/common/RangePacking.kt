// Stands in for Compose's TextRange packing (renamed): start high, end low.
package common

object RangePacking {
    @JvmStatic
    fun packRange(start: Int, end: Int): Long = (start.toLong() shl 32) or (end.toLong() and 0xFFFFFFFFL)
}
