// Stand-in for a Google Mobile Ads string flag (a.l() = the CSI ping address): empty, as the
// stand-in SDK pings nothing.
package com.google.android.gms.internal.ads;

public final class mc_2 {
    public static final class Flag {
        public Object l() {
            return "";
        }
    }

    public static final Flag a = new Flag();

    private mc_2() {
    }
}
