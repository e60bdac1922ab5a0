// Stands in for certificatetransparency's ASN.1 tag types (R8 names): tag class, form, and the tag.
package k5

import java.math.BigInteger

enum class b_2 { Universal, Application, ContextSpecific, Private }

enum class c_2 { Primitive, Constructed }

/** A tag: class a, form b, number c. */
data class a_2(val a: b_2, val b: c_2, val c: BigInteger)
