// Stands in for Compose's findParagraphsByRange (renamed).
package textutils

import text.ParagraphInfo

object ParagraphRanges {
    /** Calls block for each paragraph overlapping the packed [start, end) range. */
    @JvmStatic
    fun forEachInRange(list: List<ParagraphInfo>, range: Long, block: (ParagraphInfo) -> Unit) {
        val start = (range shr 32).toInt()
        val end = range.toInt()
        list.filter { it.startIndex < end && it.endIndex > start }.forEach(block)
    }
}
