// Stand-in for Google Mobile Ads' client flags (a, b = initialize on a background thread, c = load
// ads on a background thread); all are off in the stand-in SDK.
package com.google.android.gms.internal.ads;

public final class qc_2 {
    public static final class Flag {
        public Object l() {
            return Boolean.FALSE;
        }
    }

    public static final Flag a = new Flag();
    public static final Flag b = new Flag();
    public static final Flag c = new Flag();

    private qc_2() {
    }
}
