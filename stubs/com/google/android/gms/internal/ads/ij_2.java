// Stand-in for Google Mobile Ads' NativeAd implementation (a = its ad service: z = headline,
// zzp = call to action, x = destroy, r = media content; c = icon, whose c is the drawable). Never loaded here.
package com.google.android.gms.internal.ads;

import m6.b_2;

public class ij_2 extends b_2 {
    public interface Service {
        String z();

        String zzp();

        void x();

        Object r();
    }

    public static class Icon {
        public Object c;
    }

    public Service a;
    public Icon c;
}
