package com.google.android.gms.internal.mlkit_vision_barcode;

import android.graphics.Point;

/** Stands in for ML Kit's barcode value (R8 name, not served): format, raw value, corners, value type. */
public class zzvj {
    public int d;
    public String f;
    public Point[] h;
    public int i;
}
