// Stands in for certificatetransparency's ASN.1 reader (R8 names): the logger, value types and the element parser.
package i5

import app.lambdas2.SwitchLambda
import j5.c_2
import java.math.BigInteger

/** The reader's logger: keeps what it was told. */
class Logger {
    val lines = ArrayList<String>()

    fun a(tag: String, msg: String) {
        lines += "$tag: $msg"
    }
}

/** ASN1Boolean. */
class b_2(val f: c_2) : h_2()

/** ASN1Integer. */
class d_2(val f: ByteArray, val g: Logger) : h_2()

/** A string or octet value. */
class f_2(val g: c_2) : h_2()

/** ASN1Time. */
class l_2(val f: ByteArray) : h_2()

/** Any other value. */
class Unspecified(val f: c_2) : h_2()

/** ASN1ObjectIdentifier: the dotted form of its bytes. */
class i(val f: c_2) : h_2() {
    companion object {
        @JvmStatic
        fun c(el: i, bytes: c_2): String {
            val parts = ArrayList<Long>()
            var value = 0L
            for (b in bytes) {
                value = (value shl 7) or (b.toLong() and 0x7f)
                if (b.toInt() and 0x80 == 0) {
                    if (parts.isEmpty()) parts.addAll(listOf(minOf(value / 40, 2), value - minOf(value / 40, 2) * 40)) else parts += value
                    value = 0
                }
            }
            return parts.joinToString(".")
        }
    }
}

/** ASN1Sequence, under its R8 name. */
typealias k_2 = com.appmattus.certificatetransparency.internal.utils.asn1.ASN1Sequence

/** An element header: b bytes of tag and length, then c bytes of content. */
class Header(val b: Int, val c: Int, val tag: k5.a_2)

object e_2 {
    /** Reads the tag and length at the start of bytes. */
    @JvmStatic
    fun a(bytes: c_2, logger: Logger): Header {
        val first = bytes[0].toInt() and 0xff
        val tag = k5.a_2(k5.b_2.values()[first shr 6], k5.c_2.values()[(first shr 5) and 1], BigInteger.valueOf((first and 0x1f).toLong()))
        val len = bytes[1].toInt() and 0xff
        if (len < 0x80) return Header(2, len, tag)
        var content = 0
        for (k in 0 until (len and 0x7f)) content = (content shl 8) or (bytes[2 + k].toInt() and 0xff)
        return Header(2 + (len and 0x7f), content, tag)
    }

    /** Reads one element as the value type its tag names. */
    @JvmStatic
    fun b(bytes: c_2, logger: Logger): h_2 {
        val header = a(bytes, logger)
        val content = bytes.o(header.b, header.b + header.c)
        val universal = header.tag.a == k5.b_2.Universal
        val value = when {
            universal && header.tag.c.toInt() == 1 -> b_2(content)
            universal && header.tag.c.toInt() == 2 -> d_2(content.G0(0, content.size), logger)
            universal && header.tag.c.toInt() == 6 -> i(content)
            universal && header.tag.c.toInt() in listOf(12, 19, 22, 4) -> f_2(content)
            universal && header.tag.c.toInt() in listOf(23, 24) -> l_2(content.G0(0, content.size))
            header.tag.a == k5.b_2.ContextSpecific && header.tag.c.toInt() == 3 -> m5.f_2(content, logger)
            header.tag.b == k5.c_2.Constructed -> k_2(content, logger)
            else -> Unspecified(content)
        }
        value.tag = header.tag
        return value
    }
}
