package com.appmattus.certificatetransparency.internal.utils.asn1;

import java.util.Collections;
import java.util.List;

import i5.h_2;

/** Stands in for certificatetransparency's ASN1Sequence (not served): an ordered list of values. */
public final class ASN1Sequence extends h_2 {
    private final List<h_2> values;

    public ASN1Sequence(List<h_2> values) {
        this.values = Collections.unmodifiableList(values);
    }

    /** The child values in order. */
    public List<h_2> c() {
        return values;
    }
}
