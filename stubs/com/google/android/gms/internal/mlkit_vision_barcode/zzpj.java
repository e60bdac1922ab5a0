package com.google.android.gms.internal.mlkit_vision_barcode;

/** Stands in for ML Kit's barcode scanner options in logging (R8 name, not served). */
public final class zzpj {
    public final int formats;

    public zzpj(int formats) {
        this.formats = formats;
    }
}
