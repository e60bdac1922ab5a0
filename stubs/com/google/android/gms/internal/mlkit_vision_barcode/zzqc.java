package com.google.android.gms.internal.mlkit_vision_barcode;

/** Stands in for ML Kit's built barcode options log (R8 name, not served). */
public final class zzqc {
    public final zzpj a;

    public zzqc(zzqa builder) {
        a = builder.a;
    }
}
