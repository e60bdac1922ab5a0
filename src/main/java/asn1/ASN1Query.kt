/*
 * Wraps a value and lists its sequence elements, each wrapped again.
 */
package asn1

import com.appmattus.certificatetransparency.internal.utils.asn1.ASN1Sequence
import i5.h_2

data class ASN1Query(val obj: h_2) {

    fun a(): List<ASN1Query> {
        return (obj as ASN1Sequence).c().map(::ASN1Query)
    }
}
