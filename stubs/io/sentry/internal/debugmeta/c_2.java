package io.sentry.internal.debugmeta;

import android.content.Context;

/** Stands in for a merged helper under an R8 name in Sentry's package (not in the served jar): a context holder. */
public final class c_2 {
    public final Context context;
    public final int kind;

    public c_2(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }
}
