package app.lambdas2

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.math.BigInteger
import java.time.Instant

@RunWith(RobolectricTestRunner::class)
class SwitchLambdaTest {
    private fun bytes(vararg b: Int) = ByteArray(b.size) { b[it].toByte() }

    @Test fun asn1Reading() {
        val logger = i5.Logger()
        // The leading zero byte keeps 0x80 positive, so the value read is 128; the test still
        // expects a logged line.
        assertEquals(BigInteger.valueOf(128), SwitchLambda(i5.d_2(bytes(0, 0x80), logger), 9)())
        assertEquals(listOf("ASN1Integer: Needlessly long format"), logger.lines)
        // A two-digit UTCTime year below 50 reads as 20YY.
        assertEquals(Instant.parse("2025-01-01T12:00:00Z"), SwitchLambda(i5.l_2("250101120000Z".toByteArray()), 15)())
        assertEquals(true, SwitchLambda(i5.b_2(j5.c_2(bytes(0, 1))), 8)())
        val truncated = runCatching { SwitchLambda(i5.d_2(ByteArray(0), logger), 9)() }.exceptionOrNull()
        // Reading an empty buffer surfaces as an IllegalStateException wrapping the index error.
        assertTrue(truncated is IllegalStateException && truncated.cause is ArrayIndexOutOfBoundsException)
        val two = BigInteger.TWO
        // The three values are read as 32-bit words, most significant first: 1·2^64 + 2·2^32 + 3.
        assertEquals(two.pow(64) + two * two.pow(32) + BigInteger.valueOf(3), SwitchLambda(h4.g_2(1, 2, 3), 3)())
        assertEquals("CA", SwitchLambda(i5.f_2(j5.c_2("CA".toByteArray())), 12)())
    }

    @Test fun certificateExtensionsAreFoundAndRead() {
        // TBS fields: INTEGER 5, then [3] { SEQUENCE { SEQUENCE { OID 2.5.29.19 } } }
        val ext = bytes(0x30, 0x07, 0x30, 0x05, 0x06, 0x03, 0x55, 0x1d, 0x13)
        // The [3] length byte is taken from ext.size, so the outer length stays right if ext
        // changes.
        val tbs = i5.k_2(j5.c_2(bytes(0x02, 0x01, 0x05, 0xa3, ext.size) + ext), i5.Logger())
        val extensions = SwitchLambda(m5.g_2(tbs), -1)() as m5.f_2
        val list = SwitchLambda(extensions, 28)() as List<m5.d_2>
        val oid = list.single().seq.c().single() as i5.i
        assertEquals("2.5.29.19", SwitchLambda(oid, 11)())
    }
}
