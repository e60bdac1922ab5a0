// Stands in for certificatetransparency's ByteBuffer types (R8 names): a byte view and a list of chunks.
package j5

open class c_2(private val bytes: ByteArray) : Iterable<Byte> {
    open val size: Int get() = bytes.size

    operator fun get(i: Int): Byte = bytes[i]

    /** The bytes from..to as an array (copyOfRange). */
    fun G0(from: Int, to: Int): ByteArray = bytes.copyOfRange(from, to)

    /** A view of from..to. */
    fun o(from: Int, to: Int): c_2 = c_2(bytes.copyOfRange(from, to))

    override fun iterator(): Iterator<Byte> = bytes.iterator()
}

/** Bytes kept as chunks. */
class d_2(val d: List<c_2>)
