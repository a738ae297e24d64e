// Stand-in for Google Mobile Ads' native-ad-loaded listener wrapper, under the obfuscated name the
// code calls it by; the stand-in SDK never loads a native ad, so it never calls the listener.
package com.google.android.gms.internal.ads;

import m6.b_2;

public class af_2 {
    public interface Listener {
        void a(b_2 ad);
    }

    public final Listener a;
    public final int b;

    public af_2(Listener listener, int kind) {
        this.a = listener;
        this.b = kind;
    }
}
