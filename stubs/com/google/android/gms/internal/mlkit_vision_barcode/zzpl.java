package com.google.android.gms.internal.mlkit_vision_barcode;

/** Stands in for ML Kit's vision log event (R8 name, not served): model kind and options. */
public final class zzpl {
    public zzpi c;
    public zzqc e;
}
