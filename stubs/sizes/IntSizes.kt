// Stands in for Compose's IntSize packing (renamed).
package sizes

object IntSizes {
    @JvmStatic
    fun sizeOf(w: Int, h: Int): Long = (w.toLong() shl 32) or (h.toLong() and 0xFFFFFFFFL)
}
