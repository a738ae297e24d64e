// Stand-in for Google Mobile Ads' initialization-status listener, under the obfuscated name the code
// calls it by; the stand-in SDK never reports to it.
package com.google.android.gms.internal.ads;

public class y20 {
    public final Object a;
    public final int b;

    public y20(Object settings, int kind) {
        this.a = settings;
        this.b = kind;
    }
}
