package com.google.android.gms.internal.mlkit_vision_barcode;

/** Stands in for ML Kit's logging event wrapper (R8 name, not served). */
public final class zzua {
    public final zzpl a;
    public final int b;

    public zzua(zzpl event, int flags) {
        a = event;
        b = flags;
    }
}
