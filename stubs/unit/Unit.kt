// Stands in for Compose unit types (renamed).
package unit

enum class LayoutDirection { Ltr, Rtl }

/** x in the high 32 bits, y in the low 32. */
@JvmInline
value class IntOffset(val packedValue: Long) {
    constructor(x: Int, y: Int) : this((x.toLong() shl 32) or (y.toLong() and 0xFFFFFFFFL))
}
