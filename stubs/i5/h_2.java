package i5;

/** Stands in for certificatetransparency's ASN1Object (R8 name): one ASN.1 value. */
public abstract class h_2 {
}
