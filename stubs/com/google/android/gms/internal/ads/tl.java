// Stand-in for Google Mobile Ads' RewardedAd implementation (c.a = its FullScreenContentCallback).
// The stand-in SDK never loads one.
package com.google.android.gms.internal.ads;

import android.app.Activity;
import o6.c_2;
import z5.h;
import z5.l_2;

public class tl extends c_2 {
    public static class Callbacks {
        public h a;
    }

    public final Callbacks c = new Callbacks();

    @Override
    public void b(Object serverSideVerificationOptions) {
    }

    @Override
    public void c(Activity activity, l_2 listener) {
    }
}
