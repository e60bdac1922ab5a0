package com.google.android.gms.internal.mlkit_vision_barcode;

/** Stands in for ML Kit's logging-event source (R8 name, not served). */
public interface zztw {
    zzua zza();
}
