package i5;

import java.math.BigInteger;

/** Stands in for certificatetransparency's ASN1Object (R8 name): one ASN.1 value and its tag. */
public abstract class h_2 {
    public k5.a_2 tag = new k5.a_2(k5.b_2.Universal, k5.c_2.Primitive, BigInteger.ZERO);

    /** The tag read with this value. */
    public k5.a_2 b() {
        return tag;
    }
}
