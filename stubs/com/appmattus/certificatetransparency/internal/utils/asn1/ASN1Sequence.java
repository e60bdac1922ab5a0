package com.appmattus.certificatetransparency.internal.utils.asn1;

import java.util.Collections;
import java.util.List;

import i5.Logger;
import i5.h_2;
import j5.c_2;

/**
 * Stands in for certificatetransparency's ASN1Sequence (not served; i5.k_2 under its R8 name): an ordered list of values,
 * given or read on first use from the content bytes f (app.lambdas2.SwitchLambda 14 reads them).
 */
public final class ASN1Sequence extends h_2 {
    public final c_2 f;
    public final Logger g;
    private List<h_2> values;

    public ASN1Sequence(List<h_2> values) {
        this.values = Collections.unmodifiableList(values);
        this.f = new c_2(new byte[0]);
        this.g = new Logger();
    }

    public ASN1Sequence(c_2 f, Logger g) {
        this.f = f;
        this.g = g;
    }

    /** The child values in order. */
    @SuppressWarnings("unchecked")
    public List<h_2> c() {
        if (values == null) values = (List<h_2>) new app.lambdas2.SwitchLambda(this, 14).invoke();
        return values;
    }
}
