// Stand-in for Google Mobile Ads' flag registry (a = initialize the flags for a context; p9, q9,
// u9, f6 = flag keys). Each key is its own default value: off.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class vb_2 {
    public static final Object p9 = Boolean.FALSE;
    public static final Object q9 = Boolean.FALSE;
    public static final Object u9 = Boolean.FALSE;
    public static final Object f6 = Boolean.FALSE;

    private vb_2() {
    }

    public static void a(Context context) {
    }
}
