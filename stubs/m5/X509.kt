// Stands in for certificatetransparency's X.509 types (R8 names): certificate, TBS certificate, extensions.
package m5

import i5.Logger
import i5.k_2
import java.math.BigInteger

class SerialNumber(val value: BigInteger)

class TbsFields(val h: SerialNumber)

/** Certificate: e is its TBS part, e.h the serial number. */
class b_2(val e: TbsFields)

/** TbsCertificate over its sequence e. */
class g_2(val e: k_2)

/** Extensions: the content bytes f read with logger g. */
class f_2(val f: j5.c_2, val g: Logger) : i5.h_2()

/** One extension's sequence. */
class d_2(val seq: k_2)
