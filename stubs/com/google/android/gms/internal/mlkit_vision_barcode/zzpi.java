package com.google.android.gms.internal.mlkit_vision_barcode;

/** Stands in for ML Kit's model kind in logging (R8 name, not served). */
public enum zzpi {
    TYPE_THIN, TYPE_THICK
}
