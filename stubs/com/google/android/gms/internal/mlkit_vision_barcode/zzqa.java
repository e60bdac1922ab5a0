package com.google.android.gms.internal.mlkit_vision_barcode;

/** Stands in for ML Kit's barcode options log builder (R8 name, not served). */
public final class zzqa {
    public zzpj a;
}
